/*
 * Keeps one observable task list for the screen and switches its single upstream source between a
 * group's visible tasks and search results. Each switch removes the old source from the
 * MediatorLiveData before adding the new one, so only the newest query feeds taskList. A search
 * runs on the disk executor. Its result arrives either as a return value, which is swapped in on
 * the main thread, or through the repository callback.
 */
package com.jalvitro.doiap.main.tasks;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Task;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.List;

public class TasksViewModel extends AndroidViewModel
{

    public AppExecutors executors;
    public DataRepository repository;

    public MediatorLiveData<List<Task>> taskList;
    public LiveData<List<Task>> curVisibleSource;

    public TasksViewModel (@NonNull Application application)
    {
        super(application);

        executors = new AppExecutors();

        BaseApp app = (BaseApp)application;
        repository = app.getRepository();

        taskList = new MediatorLiveData<>();
        // Observers see null until the first source emits.
        taskList.setValue(null);        // - 초기값
    }

    public void loadTasks(String curGroupID, boolean isDoneGroup)
    {
        if(curVisibleSource !=  null) {
            taskList.removeSource(curVisibleSource);
        }

        // Stored in curVisibleSource so a later load or search can detach it.
        curVisibleSource = repository.getVisibleTasks(curGroupID, isDoneGroup);
        taskList.addSource(curVisibleSource, taskList::setValue);
    }


    public void searchTasks(String keyword, int mode, boolean isDoneGroup)
    {

        executors.diskIO().execute(() ->
        {

            LiveData<List<Task>> searchedTasks = repository.getSearchedTasks(keyword, mode, isDoneGroup, new DataRepository.DataLoadCallback() {
                @Override
                public void onDataLoaded(Object data)
                {

                    if(curVisibleSource !=  null) {
                        taskList.removeSource(curVisibleSource);
                    }

                    curVisibleSource = (LiveData<List<Task>>)data;
                    taskList.addSource(curVisibleSource, taskList::setValue);

                }

                @Override
                public void onDataNotAvailable() {

                }
            });

            if(searchedTasks != null)   {

                // MediatorLiveData sources are changed on the main thread, so the swap is posted
                // there from the disk thread.
                executors.mainThread().execute(() -> {
                    taskList.removeSource(curVisibleSource);
                    curVisibleSource = searchedTasks;
                    taskList.addSource(curVisibleSource, taskList::setValue);
                });
            }
        });

    }


    public LiveData<List<Task>> getTaskList()   {
        return taskList;
    }
}
