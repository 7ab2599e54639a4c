/*
 * Binds each row of the repeat edit settings list by its value name. It picks the matching holder
 * type and fills it from RepeatEditViewModel and the repository's target Repeat. Rows with no
 * value fall back to SettingAdapter. The two expansion flags, set from outside, combine with the
 * current repeat type to decide whether the weekday and month-day pickers open. The pickers'
 * listeners copy the type back into the view model and rebind the whole list.
 */
package com.jalvitro.doiap.main.settings.repeat.edit;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.settings.SettingAdapter;

/**
 * 反復編集画面のアダプターです
 */
public class RepeatEditAdapter extends SettingAdapter {
    public Context context;
    public DataRepository repository;
    public RepeatEditFragment fragment;
    /**
     * Keeps a picker open even when the repeat type doesn't select it; the same holds for the
     * month-day flag below.
     */
    public boolean isWeekdaySelectionExpanded = false;
    public boolean isMonthdaySelectionExpanded = false;


    public RepeatEditAdapter(Context context, LifecycleOwner lifecycleOwner, RepeatEditViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.repository = BaseApp.sharedInstance().getRepository();

        // With stable ids, the id each row reports must stay the same for that row across data
        // changes.
        setHasStableIds(true);
    }


    public void setFragment(RepeatEditFragment fragment) {
        this.fragment = fragment;
    }

    public void setWeekdaySelectionExpanded(boolean expanded) {
        this.isWeekdaySelectionExpanded = expanded;
    }

    public void setMonthdaySelectionExpanded(boolean expanded) {
        this.isMonthdaySelectionExpanded = expanded;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every entry in the item list is assumed to be RepeatEditItemData.
        RepeatEditItemData data = (RepeatEditItemData) viewModel.getItemList().get(position);

        if (data.getValue() != null) {
            // Enum valueOf throws IllegalArgumentException for a string that matches no constant;
            // a matching constant with no case here binds nothing.
            switch (RepeatEditViewModel.Value.valueOf(data.getValue())) {
                case REPEAT_NAME:
                    CommonInputViewHolder inputViewHolder = (CommonInputViewHolder) holder;
                    inputViewHolder.setData(data, ((RepeatEditViewModel) viewModel).getItemText(), ((RepeatEditViewModel) viewModel).getItemTextWatcher());
                    inputViewHolder.setImeOption(EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_DONE);
                    break;

                case REPEAT_NONE:
                case REPEAT_EVERYDAY:
                case REPEAT_WEEKDAY:
                case REPEAT_WEEKEND:
                case REPEAT_DAY_OF_WEEK:
                case REPEAT_DATE:
                case REPEAT_YEARLY:
                    CommonCheckViewHolder vh = (CommonCheckViewHolder) holder;
                    vh.setData(data);
                    // A check row is ticked when the view model's repeat type equals its enum's
                    // number, so at most one of these rows matches.
                    int value = RepeatEditViewModel.Value.valueOf(data.getValue()).getValue();
                    vh.setChecked(((RepeatEditViewModel) viewModel).getRepeatType() == value);
                    break;

                case USE_PIN:
                    CommonSwitchViewHolder pinViewHolder = (CommonSwitchViewHolder) holder;
                    pinViewHolder.setData(data);
                    pinViewHolder.setSwitch(((RepeatEditViewModel) viewModel).isUsePin(), ((RepeatEditViewModel) viewModel).getPinListener());
                    break;

                case ADD_TODAY_SCHEDULE:
                    CommonSwitchViewHolder addTodayViewHolder = (CommonSwitchViewHolder) holder;
                    addTodayViewHolder.setData(data);
                    addTodayViewHolder.setSwitch(((RepeatEditViewModel) viewModel).isAddTodaySchedule(), ((RepeatEditViewModel) viewModel).getAddTodayScheduleListener());
                    break;

                case GROUP_NAME:
                    CommonArrowViewHolder groupNameViewHolder = (CommonArrowViewHolder) holder;

                    // Falls back to this id when there is no target Repeat or its group id is
                    // empty.
                    String groupID = "defaultGroupID";
                    if (repository.targetRepeat != null && !TextUtils.isEmpty(repository.targetRepeat.getGroupID())) {
                        groupID = repository.targetRepeat.getGroupID();
                    }

                    data.setExtraTitle(((RepeatEditViewModel) viewModel).getGroupName(groupID));
                    groupNameViewHolder.setData(data);
                    break;

                case USE_COLOR:
                    CommonLabelViewHolder colorViewHolder = (CommonLabelViewHolder) holder;
                    colorViewHolder.setData(data);
                    colorViewHolder.setShowDivider(false);
                    break;

                case SELECT_COLOR:
                    ColorGridViewHolder colorGridViewHolder = (ColorGridViewHolder) holder;
                    RecyclerView recyclerView = colorGridViewHolder.getRecyclerView();

                    // Half the color count, at least 1: 9 colors give 4 columns (three rows), and
                    // 1 color gives 0, which becomes 1.
                    int spanCount = Math.max(1, ((RepeatEditViewModel) viewModel).getColorItemList().size() / 2);
                    GridLayoutManager layoutManager = new GridLayoutManager(this.context, spanCount, GridLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);

                    // A new adapter is built on each bind, so the grid picks up the current
                    // selection and item list.
                    RepeatColorSelectAdapter adapter = new RepeatColorSelectAdapter(this.context, ((RepeatEditViewModel) viewModel));
                    recyclerView.setAdapter(adapter);
                    break;

                case DELETE:
                    CommonLabelViewHolder deleteViewHolder = (CommonLabelViewHolder) holder;
                    deleteViewHolder.setData(data);
                    // ARGB value: fully opaque, red channel EB.
                    deleteViewHolder.setTextColor(0xFFEB5757);
                    break;

                case SAVE:
                    ((CenterButtonViewHolder) holder).setData(data);
                    break;

                case REPEAT_WEEKLY:
                    WeekdaySelectionViewHolder weekdayViewHolder = (WeekdaySelectionViewHolder) holder;
                    int repeatType = ((RepeatEditViewModel) viewModel).getRepeatType();
                    // 反復タイプ2〜4は曜日ベースの反復
                    boolean isExpanded = (repeatType == 2 ||
                                          repeatType == 3 ||
                                          repeatType == 4) || isWeekdaySelectionExpanded;
                    weekdayViewHolder.setData(data, isExpanded);
                    // A new listener replaces the previous one on each bind.
                    weekdayViewHolder.setListener(new WeekdaySelectionViewHolder.WeekdaySelectionListener() {
                        @Override
                        public void onRepeatTypeChanged() {
                            // 反復タイプが変更された場合、ViewModelに通知して表示を更新
                            ((RepeatEditViewModel) viewModel).setRepeatType(repository.targetRepeat.getRepeatType());
                            // Rebinding every row keeps the check rows and both pickers consistent
                            // with the new type.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onAllWeekdaysDeselected() {
                            // 全ての曜日が選択解除された場合、反復なし(0)に変更
                            ((RepeatEditViewModel) viewModel).setRepeatType(0);

                            // Fragment側の展開状態もリセット
                            if (fragment != null) {
                                fragment.resetWeekdaySelectionExpanded();
                            }
                        }
                    });
                    break;

                case REPEAT_MONTHLY:
                    MonthdaySelectionViewHolder monthdayViewHolder = (MonthdaySelectionViewHolder) holder;
                    int monthdayRepeatType = ((RepeatEditViewModel) viewModel).getRepeatType();
                    // 反復タイプ5は日ベースの反復
                    boolean isMonthdayExpanded = (monthdayRepeatType == 5) || isMonthdaySelectionExpanded;
                    monthdayViewHolder.setData(data, isMonthdayExpanded);
                    monthdayViewHolder.setListener(new MonthdaySelectionViewHolder.MonthdaySelectionListener() {
                        @Override
                        public void onRepeatTypeChanged() {
                            // 反復タイプが変更された場合、ViewModelに通知して表示を更新
                            ((RepeatEditViewModel) viewModel).setRepeatType(repository.targetRepeat.getRepeatType());
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onAllDaysDeselected() {
                            // 全ての日が選択解除された場合、反復なし(0)に変更
                            ((RepeatEditViewModel) viewModel).setRepeatType(0);

                            // Fragment側の展開状態もリセット
                            if (fragment != null) {
                                fragment.resetMonthdaySelectionExpanded();
                            }
                        }
                    });
                    break;
            }
        } else {
            // Rows without a value are bound by SettingAdapter.
            super.onBindViewHolder(holder, position);
        }
    }
}
