/*
 * Hosts the group popup: it wires the view model, adapter and vertical list, reloads rows on every
 * resume, and redraws whenever the view model posts a load event. Row clicks come back through the
 * click listener methods, and each one finishes the hosting activity, either with a result or
 * after opening the settings screen.
 */
package com.jalvitro.doiap.main.tasks.popup.groups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseActivity;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.settings.SettingActivity;
import com.jalvitro.doiap.main.settings.group.edit.GroupEditFragment;
import com.jalvitro.doiap.main.settings.group.management.GroupManagementFragment;

public class PopupGroupFragment extends BaseSettingFragment implements PopupGroupClickListener {

    public PopupGroupViewModel viewModel;
    public PopupGroupAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        binding.setTitle(getString(R.string.text_group));

        viewModel = new ViewModelProvider(this).get(PopupGroupViewModel.class);
        // Rows built by the view model call this fragment only once it is registered here; until
        // then their clicks do nothing.
        viewModel.setListener(this);
        adapter = new PopupGroupAdapter(requireContext(), requireActivity(), viewModel);
        binding.recyclerSettings.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerSettings.setAdapter(adapter);

        // The payload, a row count or -1 on failure, is ignored, so any load outcome just redraws
        // the current rows.
        viewModel.getDataLoadEvent().observe(getViewLifecycleOwner(), integerEvent -> {
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.reloadData(requireContext());
        // reloadData has already reset the list to the two fixed rows on this thread, so this
        // redraw shows them at once; the group rows arrive later through the load event.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void performBackNavigation() {
        if (getActivity() != null) {
            // Back navigation finishes with result code 1001 and no group ID extra.
            getActivity().setResult(1001);
            getActivity().finish();
        }
    }

    @Override
    public void groupAdd() {
        Intent intent = new Intent(requireContext(), SettingActivity.class);
        // SettingActivity gets the class name of the fragment to show in the targetFragment extra;
        // the popup then closes without a transition when its activity is a BaseActivity.
        intent.putExtra("targetFragment", GroupEditFragment.class.getName());
        startActivity(intent);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).finishWithoutTransition();
        }
    }

    @Override
    public void groupSetting() {
        Intent intent = new Intent(requireContext(), SettingActivity.class);
        intent.putExtra("targetFragment", GroupManagementFragment.class.getName());
        startActivity(intent);
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).finishWithoutTransition();
        }
    }

    @Override
    public void selectGroup(Group group) {
        if (getActivity() != null) {
            Intent intent = new Intent();
            // The chosen group goes back only as its ID, under the groupID extra, with RESULT_OK.
            intent.putExtra("groupID", group.getGroupID());

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
