package com.jalvitro.doiap.main.tasks.colors;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.List;

/**
 * Exposes the colour table, in colour-tag order, as one mediator list that is re-pointed at
 * whichever LiveData the repository returns on each load. The first load starts on creation;
 * loadColors reloads after the order changed.
 */
public class ColorsViewModel extends AndroidViewModel {

    public DataRepository repository;

    public LiveData<List<Color>> curColorSource;

    public MediatorLiveData<List<Color>> colorsList;

    public AppExecutors executors = new AppExecutors();

    public ColorsViewModel(@NonNull Application application) {
        super(application);

        repository = ((BaseApp) application).getRepository();

        colorsList = new MediatorLiveData<>();
        // Observers see null until the first load delivers data.
        colorsList.setValue(null);

        loadColors();
    }

    public LiveData<List<Color>> getColorsList() {
        return colorsList;
    }

    public void loadColors() {
        ColorsViewModel model = this;
        // The query runs on the disk executor; the repository hands the result back on the main
        // thread.
        executors.diskIO().execute(() -> {
            model.repository.getColorsList(new DataRepository.DataLoadCallback() {
                @Override
                public void onDataLoaded(Object data) {
                    // The old source is detached first so repeated loads never feed the mediator
                    // from two sources.
                    if (model.curColorSource != null) {
                        model.colorsList.removeSource(model.curColorSource);
                    }
                    model.curColorSource = (LiveData<List<Color>>) data;
                    model.colorsList.addSource(model.curColorSource, colorsList1 -> model.colorsList.setValue(colorsList1));
                }

                @Override
                public void onDataNotAvailable() {

                }
            });
        });
    }
}
