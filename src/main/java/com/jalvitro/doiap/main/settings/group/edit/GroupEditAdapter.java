/*
 * Binds the group add/edit settings list, extending the shared SettingAdapter with rows specific
 * to a group. Each position's GroupEditItemData from the view model picks the branch. Items with
 * no value go to the base class binding. The rest are mapped by name to a GroupEditViewModel.Value
 * constant, which decides the holder type to cast to and the view model state and listeners to
 * wire in. The color row hosts a nested grid built with ColorSelectInnerAdapter.
 */
package com.jalvitro.doiap.main.settings.group.edit;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.util.ThemeUtil;

public class GroupEditAdapter extends SettingAdapter {
    public Context context;

    public GroupEditAdapter(Context context, LifecycleOwner lifecycleOwner, GroupEditViewModel viewModel){
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        // Stable ids are requested so that full notifyDataSetChanged refreshes can keep row
        // identity, using the ids the inherited adapter reports.
        this.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GroupEditItemData itemData = ((GroupEditViewModel)viewModel).getItemList().get(position);
        if(itemData.getValue() == null){
            super.onBindViewHolder(holder, position);
        }
        else {
            // valueOf throws IllegalArgumentException for a string that names no constant. Each
            // case casts the holder, so the holder type created for that position must match its
            // case.
            GroupEditViewModel.Value enumValue = GroupEditViewModel.Value.valueOf(itemData.getValue());
            switch (enumValue){
                case GROUP_NAME:{
                    ((CommonInputViewHolder) holder).setData(itemData,
                            ((GroupEditViewModel)viewModel).getGroupName(), ((GroupEditViewModel)viewModel).getGroupNameWatcher());
                    ((CommonInputViewHolder) holder).setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                    break;
                }
                case USE_DEFAULT_COLOR:{
                    ((CommonLabelViewHolder)holder).setData(itemData);
                    ((CommonLabelViewHolder)holder).setTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
                    ((CommonLabelViewHolder)holder).setShowDivider(false);
                    break;
                }
                case SELECT_COLOR:{
                    RecyclerView recyclerView = ((ColorGridViewHolder)holder).getRecyclerView();
                    // Lays the colors out in two rows: 16 colors give 8 columns. A single color
                    // would give 0, so the span is raised to 1. An odd count such as 9 gives 4
                    // columns and a third row.
                    int spanCount = Math.max(1, ((GroupEditViewModel)viewModel).getColorItemList().size() / 2);
                    recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false));
                    // A new inner adapter is created on every bind, so each rebind of this row
                    // rereads the color list and the group's current color.
                    recyclerView.setAdapter(new ColorSelectInnerAdapter(context, ((GroupEditViewModel)viewModel)));
                    break;
                }
                case SHOW_WIDGET:{
                    ((CommonSwitchViewHolder)holder).setData(itemData);
                    ((CommonSwitchViewHolder)holder).setSwitch(((GroupEditViewModel)viewModel).isShowWidget(),
                            ((GroupEditViewModel)viewModel).getShowWidgetListener());
                    break;
                }
                case SHOW_BADGE:{
                    ((CommonSwitchViewHolder)holder).setData(itemData);
                    ((CommonSwitchViewHolder)holder).setSwitch(((GroupEditViewModel)viewModel).isShowBadge(),
                            ((GroupEditViewModel)viewModel).getShowBadgeListener());
                    break;
                }
                case MOVE_ALL_TASKS:{
                    ((CommonLabelViewHolder)holder).setData(itemData);
                    ((CommonLabelViewHolder)holder).setTextColor(ThemeUtil.Companion.getInstance().getCommonLabelTitleColor());
                    break;
                }
                case DELETE:{
                    ((CommonLabelViewHolder)holder).setData(itemData);
                    ((CommonLabelViewHolder)holder).setTextColor(ContextCompat.getColor(context, R.color.color_red));
                    break;
                }
                case SAVE:{
                    ((CenterButtonViewHolder)holder).setData(itemData);
                    break;
                }
            }
        }
    }
}
