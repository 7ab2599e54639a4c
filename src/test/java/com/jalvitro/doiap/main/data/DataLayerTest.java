package com.jalvitro.doiap.main.data;

import static com.jalvitro.doiap.main.AppTestSupport.onDisk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.util.AES256Chiper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void firstStartSeedsDefaultGroupGuidesAndColours() throws Exception {
        AppDatabase db = BaseApp.sharedInstance().getDatabase();
        List<Group> groups = onDisk(() -> db.groupDao().getGroups());
        assertTrue(groups.stream().anyMatch(g -> "defaultGroupID".equals(g.getGroupID())));
        List<String> guides = new ArrayList<>();
        for (Task task : onDisk(() -> BaseApp.sharedInstance().getRepository().getTasks())) {
            if (task.getIsGuide() == 1) guides.add(task.getItemID());
        }
        assertEquals(Set.of("doneGuide", "rightToLeft", "leftToRight"), Set.copyOf(guides));
        assertEquals(3, guides.size());
        assertEquals(16, (int) onDisk(() -> db.colorDao().getColorList().size()));
    }

    @Test
    public void addedTaskIsStoredSurvivesReopenAndSyncsEncoded() throws Exception {
        DataRepository repository = BaseApp.sharedInstance().getRepository();
        Task task = new Task();
        task.setItemID(repository.makeItemID());
        task.setItemText("Buy milk");
        task.setGroupID("defaultGroupID");
        onDisk(() -> repository.addTask(task));
        assertEquals("Buy milk", onDisk(() -> repository.getTask(task.getItemID())).getItemText());

        AppDatabase.sharedInstance(BaseApp.sharedInstance(), null).close();
        AppDatabase._sharedInstance = null;
        AppDatabase reopened = BaseApp.sharedInstance().getDatabase();
        Task stored = onDisk(() -> reopened.taskDao().getTask(task.getItemID()));
        assertNotNull(stored);
        assertEquals("Buy milk", stored.getItemText());

        String synced = (String) stored.getTaskMapForSync().get("itemText");
        assertNotEquals("Buy milk", synced);
        assertEquals("Buy milk", AES256Chiper.AES_Decode(synced));
    }
}
