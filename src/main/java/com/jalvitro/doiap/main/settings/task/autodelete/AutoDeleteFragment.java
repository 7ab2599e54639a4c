/*
 * Shows the auto-delete choices as a checklist and saves the chosen index. A row tap reaches
 * setAutoDeleteType, which writes the index to the "isCompleteAutoDel" preference that
 * AutoDeleteAdapter reads while binding.
 */
package com.jalvitro.doiap.main.settings.task.autodelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;

import org.jetbrains.annotations.NotNull;

public class AutoDeleteFragment extends BaseSettingFragment implements AutoDeleteClickListener {
    public AutoDeleteViewModel viewModel;

    @Override
    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_done_task_auto_delete));

        viewModel = new ViewModelProvider(this).get(AutoDeleteViewModel.class);
        // Registered again each time the view is created, because a view model from
        // ViewModelProvider(this) can outlive a fragment instance across configuration changes.
        viewModel.setListener(this);

        adapter = new AutoDeleteAdapter(getViewLifecycleOwner(), viewModel);
        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        return binding.getRoot();
    }

    @Override
    public void setAutoDeleteType(int type) {
        // Saving alone changes nothing on screen. notifyDataSetChanged makes every row rebind, so
        // the check mark moves to the new choice.
        pref.put("isCompleteAutoDel", type);
        adapter.notifyDataSetChanged();
    }
}
