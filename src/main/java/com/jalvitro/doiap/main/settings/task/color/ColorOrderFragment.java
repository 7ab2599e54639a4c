/*
 * Sets up the color order settings screen. It gets the ColorOrderViewModel, attaches a
 * ColorOrderAdapter and drag handling to the shared settings list, then asks the view model to
 * load the colors. Each data load event redraws the whole list.
 */
package com.jalvitro.doiap.main.settings.task.color;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.ui.Event;

public class ColorOrderFragment extends BaseSettingFragment {
    public ColorOrderViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding.setTitle(getString(R.string.text_color_tag_order));

        // ViewModel, Adapter 초기화
        viewModel = new ViewModelProvider(this).get(ColorOrderViewModel.class);
        // The observer is tied to the view lifecycle, so LiveData stops calling it once the view
        // is destroyed. The null checks cover teardown.
        viewModel.getDataLoadEvent().observe(getViewLifecycleOwner(), new Observer<Event<Integer>>() {
            @Override
            public void onChanged(Event<Integer> integerEvent) {
                if(adapter != null && binding != null && viewModel != null){
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The adapter is built and attached before loadColors runs, so the first load event has a
        // list to refresh.
        adapter = new ColorOrderAdapter(getContext(), getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        // 드래그 기능 추가
        SwipeDragCallback swipeDragCallback = new SwipeDragCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeDragCallback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerSettings);

        // 색상 데이터 로드
        viewModel.loadColors();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(viewModel != null){
            // Removing the observers and dropping the reference keeps a late load event from
            // touching the torn-down view.
            viewModel.getDataLoadEvent().removeObservers(getViewLifecycleOwner());
            viewModel = null;
        }
    }
}
