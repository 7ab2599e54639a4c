/*
 * Holds the groups shown by GroupsAdapter in a MediatorLiveData that forwards whichever repository
 * LiveData was loaded last, and reports group changes as Event values. loadGroups asks the
 * repository on the disk executor and, when the callback returns a source, replaces the previous
 * one; destory detaches the source and resets the list to null.
 */
package com.jalvitro.doiap.main.tasks.groups;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.ScreenUtils;

import java.util.List;

import lombok.Getter;

public class GroupsViewModel extends AndroidViewModel {

    public DataRepository repository;

    /**
     * The source currently feeding groupList, kept so a later load or destory can detach it and
     * two sources never feed the list at once.
     */
    public LiveData<List<Group>> curGroupSource;

    @Getter
    public final MutableLiveData<Event<String>> changeGroupEvent = new MutableLiveData<>();

    public MediatorLiveData<List<Group>> groupList;

    public AppExecutors executors = new AppExecutors();

    public GroupsViewModel(@NonNull Application application) {
        super(application);

        repository = ((BaseApp) application).getRepository();

        groupList = new MediatorLiveData<>();
        // Starts as null so observers see no groups until the first load delivers a source.
        groupList.setValue(null);
    }

    public LiveData<List<Group>> getGroupList() {
        return groupList;
    }

    public void loadGroups(Context context) {
        GroupsViewModel model = this;
        executors.diskIO().execute(() -> {
            // The tablet flag is passed on, so which groups are visible depends on the screen
            // size.
            model.repository.getVisibleGroups(ScreenUtils.isTabletScreen(context), new DataRepository.DataLoadCallback() {
                @Override
                public void onDataLoaded(Object data) {
                    if (model.curGroupSource != null) {
                        model.groupList.removeSource(model.curGroupSource);
                    }
                    model.curGroupSource = (LiveData<List<Group>>) data;
                    // Every emission of the new source is copied into groupList unchanged.
                    model.groupList.addSource(model.curGroupSource, groupList1 -> model.groupList.setValue(groupList1));
                }

                @Override
                public void onDataNotAvailable() {

                }
            });
        });
    }

    public void changeGroup(String groupID) {
        // Uses setValue, so it must run on the main thread; each call wraps the ID in a new Event.
        changeGroupEvent.setValue(new Event<>(groupID));
    }

    public void destory() {
        if (this.curGroupSource != null) {
            this.groupList.removeSource(curGroupSource);
        }
        // Clears the list so observers see no groups until loadGroups attaches a new source.
        this.groupList.setValue(null);
    }
}
