/*
 * Shows the repeat list screen and connects its view model, adapter and drag helper. The add
 * option opens RepeatEditFragment with edit type 0. editRepeat, which the view model calls back
 * through the listener, opens the same screen with edit type 2 and the repeat's item ID. The list
 * reloads when the fragment resumes and when data changes on the server. Each data load event
 * redraws the whole adapter.
 */
package com.jalvitro.doiap.main.settings.repeat.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.settings.repeat.edit.RepeatEditFragment;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.ui.MessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class RepeatListFragment extends BaseSettingFragment implements RepeatListClickListener {
    public RepeatListViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_repeat));
        binding.setOptionMenuText(getString(R.string.text_add));
        binding.optionMenu.setVisibility(View.VISIBLE);
        binding.setOptionListener(view -> addRepeat());

        // The view model is scoped to this fragment. Registering this fragment as its listener
        // sends row edit requests to editRepeat.
        viewModel = new ViewModelProvider(this).get(RepeatListViewModel.class);
        viewModel.setListener(this);
        adapter = new RepeatListAdapter(getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        viewModel.getDataLoadEvent().observe(getViewLifecycleOwner(), e -> {
            // The null checks keep a late load event from touching references that onDestroyView
            // has already cleared.
            if (adapter != null && binding != null && viewModel != null) {
                adapter.notifyDataSetChanged();
            }
        });

        SwipeDragCallback swipeDragCallback = new SwipeDragCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeDragCallback);
        touchHelper.attachToRecyclerView(binding.recyclerSettings);

        if (fragmentDelegate != null) fragmentDelegate.fragmentViewCreated(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made in the edit screen or elsewhere appear when the
        // list is shown again.
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    // 뷰 수명주기에 묶인 옵저버를 해제하고 참조를 정리한다.
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != viewModel) {
            // Observers are removed while the view lifecycle owner is still reachable. viewModel
            // is set to null afterwards, so the server-change handler below skips reloading once
            // the view is gone.
            viewModel.getDataLoadEvent().removeObservers(getViewLifecycleOwner());
            viewModel = null;
        }

        fragmentDelegate = null;
    }

    @Override
    public void editRepeat(Repeat repeatTask) {
        Bundle bundle = new Bundle();
        // An existing repeat is identified by its item ID plus edit type 2. addRepeat sends type 0
        // with no ID.
        bundle.putString("repeatTaskID", repeatTask.getItemID());
        bundle.putInt("repeatTaskEditType", 2);

        openSubSettingMenu(RepeatEditFragment.class, bundle, false);
    }

    private void addRepeat() {
        Bundle bundle = new Bundle();
        bundle.putInt("repeatTaskEditType", 0);

        openSubSettingMenu(RepeatEditFragment.class, bundle, false);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);

        switch (event.getType()) {
            case CHANGED_DATA_FROM_SERVER:
                // 서버에서 데이터가 바뀐 경우 목록을 다시 불러온다.
                if (null != viewModel) viewModel.reloadData();
                break;
        }
    }
}
