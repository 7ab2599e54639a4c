/*
 * Stores a task through the repository and reads it back, then closes and clears the database
 * singleton so that the next access opens the file afresh. The task must survive that reopen. Its
 * sync map must then carry the text AES-encoded, and that value must decode to the original.
 */
package com.jalvitro.doiap.main.data;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.util.AES256Chiper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void addedTaskIsStoredSurvivesReopenAndSyncsEncoded() throws Exception {
        DataRepository repository = BaseApp.sharedInstance().getRepository();
        Task task = new Task();
        task.setItemID(repository.makeItemID());
        task.setItemText("Buy milk");
        task.setGroupID("defaultGroupID");
        onDisk(() -> repository.addTask(task));
        assertEquals("Buy milk", onDisk(() -> repository.getTask(task.getItemID())).getItemText());

        // Closing alone is not enough: the shared instance is also cleared, so getDatabase builds
        // a new one from the file on disk.
        AppDatabase.sharedInstance(BaseApp.sharedInstance(), null).close();
        AppDatabase._sharedInstance = null;
        AppDatabase reopened = BaseApp.sharedInstance().getDatabase();
        Task stored = onDisk(() -> reopened.taskDao().getTask(task.getItemID()));
        assertNotNull(stored);
        assertEquals("Buy milk", stored.getItemText());

        // itemText in the sync map must differ from the plain text yet decode back to it.
        String synced = (String) stored.getTaskMapForSync().get("itemText");
        assertNotEquals("Buy milk", synced);
        assertEquals("Buy milk", AES256Chiper.AES_Decode(synced));
    }
}
