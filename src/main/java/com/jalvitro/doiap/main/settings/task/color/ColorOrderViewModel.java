/*
 * Builds the rows of the color order page from the repository's colors. loadColors reads on the
 * disk executor and turns the colors into a description row followed by one row per color. The
 * finished list goes to the main thread, which replaces the shared item list and fires
 * dataLoadEvent with the total color count. A failed load fires the event with 0.
 */
package com.jalvitro.doiap.main.settings.task.color;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.ui.Event;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * 태스크 색상 변경 페이지 뷰모델
 */
public class ColorOrderViewModel extends SettingViewModel {
    public @Getter MutableLiveData<Event<Integer>> dataLoadEvent = new MutableLiveData<>();
    public List<ColorOrderItemData> itemList;
    public List<Color> colors;
    public AppExecutors executors = new AppExecutors();
    public DataRepository repository;

    /**
     * Row kinds. Each row stores the constant's name as its value string, and the adapter matches
     * on that name, not on the number.
     */
    public enum Value{
        DESCRIPTION(1),
        COLOR_ITEM(2);

        public final int value;

        /**
         * Looks up a constant by its number and returns null when none matches, as valueOf(3)
         * does.
         */
        public static Value valueOf(int value) {
            for (Value e : Value.values()) {
                if (e.getValue() == value)
                    return e;
            }
            return null;
        }

        public int getValue() {
            return value;
        }

        Value(int value) {
            this.value = value;
        }
    }

    public ColorOrderViewModel(@NonNull Application application) {
        super(application);
        repository = BaseApp.sharedInstance().getRepository();
        // itemList is the parent's own list object, so clearing and refilling it later changes
        // what getItemList returns to the adapter.
        itemList = (List<ColorOrderItemData>) super.getItemList();
    }

    public void loadColors(){
        ColorOrderViewModel model = this;
        executors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                repository.getColorsList(new DataRepository.DataLoadCallback() {
                    @Override
                    public void onDataLoaded(Object obj) {
                        // The callback hands over a LiveData, and only its current value is read.
                        // A null value ends the load without firing any event.
                        colors = (List<Color>) ((LiveData) obj).getValue();
                        if(colors == null){
                            return;
                        }

                        final List<ColorOrderItemData> items = new ArrayList<>();
                        items.add(
                                ColorOrderItemData.builder()
                                        .type(CellConstant.SETTING_CELL.TEXT)
                                        .title(model.context.getString(R.string.text_color_tag_order_desc))
                                        .value(Value.DESCRIPTION.name())
                                        .build()
                        );

                        for(Color color : colors) {
                            // The color whose number is 8 gets no row, which matches the adapter's
                            // refusal to move it.
                            if (color.getColor() == 8) {
                                continue;
                            }

                            items.add(
                                    ColorOrderItemData.builder()
                                            .type(CellConstant.SETTING_CELL.COLOR_ODER)
                                            .color(color)
                                            .value(Value.COLOR_ITEM.name())
                                            .build());
                        }
                        // count is the size of all loaded colors, including a skipped 8, not the
                        // number of rows built.
                        final int count = colors.size();
                        // The shared list is swapped and the event sent on the main thread.
                        executors.mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // The list is replaced on the main thread so the adapter never
                                // reads it half-filled, and setValue may only be called there.
                                if(model.itemList == null){
                                    model.itemList = new ArrayList<>();
                                }
                                model.itemList.clear();
                                model.itemList.addAll(items);
                                dataLoadEvent.setValue(new Event<>(count));
                            }
                        });
                    }

                    /**
                     * 데이터 로드 하지 못했을때
                     */
                    @Override
                    public void onDataNotAvailable() {
                        // postValue lets the event be sent from a background thread.
                        dataLoadEvent.postValue(new Event<>(0));
                    }
                });
            }
        });

    }
}
