/*
 * Turns a view model's list of setting items into RecyclerView rows of many kinds, and runs the
 * swipe menus on task rows. getItemViewType turns each item's cell type into an int.
 * onCreateViewHolder maps that int back to a cell type and inflates the matching data-binding
 * layout, giving it the shared lifecycleOwner. onBindViewHolder then fills the holders whose
 * content a SettingItemData alone can supply. Each inner holder's setData resets the state a
 * recycled row may still carry, and its other setters adjust that state afterwards. Swipe
 * callbacks reach the done-task and trash-task holders through onItemSwiped.
 */
package com.jalvitro.doiap.main.settings;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.databinding.ItemCenterButtonBinding;
import com.jalvitro.databinding.ItemColorGridBinding;
import com.jalvitro.databinding.ItemColorOrderBinding;
import com.jalvitro.databinding.ItemCommonArrowBinding;
import com.jalvitro.databinding.ItemCommonBlankBinding;
import com.jalvitro.databinding.ItemCommonCheckBinding;
import com.jalvitro.databinding.ItemCommonInputBinding;
import com.jalvitro.databinding.ItemCommonLabelBinding;
import com.jalvitro.databinding.ItemCommonLabelRectBinding;
import com.jalvitro.databinding.ItemCommonRadioBinding;
import com.jalvitro.databinding.ItemCommonSectionBinding;
import com.jalvitro.databinding.ItemCommonSeparatorBinding;
import com.jalvitro.databinding.ItemCommonSwitchBinding;
import com.jalvitro.databinding.ItemCommonTextBinding;
import com.jalvitro.databinding.ItemCommonTextBoxBinding;
import com.jalvitro.databinding.ItemIconLabelBinding;
import com.jalvitro.databinding.ItemLicenseBinding;
import com.jalvitro.databinding.ItemPopupGroupListBinding;
import com.jalvitro.databinding.ItemRepeatListBinding;
import com.jalvitro.databinding.ItemRepeatMonthdayBinding;
import com.jalvitro.databinding.ItemRepeatWeekdayBinding;
import com.jalvitro.databinding.ItemSettingGroupNameListBinding;
import com.jalvitro.databinding.ItemSettingSigninBinding;
import com.jalvitro.databinding.ItemSortConditionBinding;
import com.jalvitro.databinding.ItemTaskBinding;
import com.jalvitro.databinding.ItemTwoButtonBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.settings.done.DoneTasksItemData;
import com.jalvitro.doiap.main.settings.group.management.GroupItemData;
import com.jalvitro.doiap.main.settings.repeat.edit.MonthdaySelectionViewHolder;
import com.jalvitro.doiap.main.settings.repeat.edit.WeekdaySelectionViewHolder;
import com.jalvitro.doiap.main.settings.repeat.list.RepeatListItemData;
import com.jalvitro.doiap.main.settings.trash.TrashTasksItemData;
import com.jalvitro.doiap.main.tasks.TaskItemActionListener;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragListener;
import com.jalvitro.doiap.main.util.CommonUtils;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.Collections;

import static android.util.TypedValue.COMPLEX_UNIT_SP;
import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

/**
 * The holders are inner, non-static classes, so creating one needs an adapter instance. Rows come
 * from viewModel, and the SwipeDragListener methods at the end decide how rows react to move and
 * swipe callbacks.
 */
abstract public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeDragListener {

    /**
     * Holds the shared PreferencesManager instance, fetched once when the adapter is constructed.
     */
    public PreferencesManager pref = PreferencesManager.sharedInstance();

    /**
     * Supplies the rows through getItemList. While it or its list is null, getItemCount reports 0,
     * so no row is created or bound.
     */
    public SettingViewModel viewModel;

    /**
     * Passed to every binding as it is inflated, so LiveData used in the layouts is observed for
     * this owner's lifetime. It is read when a holder is created, so set it before the first rows
     * are made.
     */
    public LifecycleOwner lifecycleOwner;

	@Override
    public long getItemId(int position) {
	    return position;
    }

	@Override
	public int getItemViewType(int position) {
        if (viewModel == null) return 0;
		// The cast assumes every list entry is a SettingItemData. Any other object throws
		// ClassCastException here.
		SettingItemData itemData = (SettingItemData) viewModel.getItemList().get(position);
		if (itemData == null || itemData.getType() == null) {
		    return -1;
        } else {
            return itemData.getType().getValue();
        }
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // valueOf takes the int that getItemViewType produced and returns the enum constant this
        // switch compares against.
        CellConstant.SETTING_CELL cellType = CellConstant.SETTING_CELL.valueOf(viewType);

        switch (cellType) {
			case COMMON_LABEL: {
                // attachToRoot is false because RecyclerView attaches the row itself. The parent
                // is still passed so the layout's root layout params are resolved against it.
                ItemCommonLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_label, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
				return new CommonLabelViewHolder(binding);
			}
			case COMMON_LABEL_RECT: {
                ItemCommonLabelRectBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_label_rect, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonLabelRectViewHolder(binding);
			}
			case COMMON_ARROW: {
                ItemCommonArrowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_arrow, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonArrowViewHolder(binding);
			}
			case COMMON_RADIO: {
                ItemCommonRadioBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_radio, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                // The radio layout is paired with CommonSelectViewHolder, so bind code must cast
                // COMMON_RADIO rows to that class.
                return new CommonSelectViewHolder(binding);
			}
			case COMMON_SWITCH: {
                ItemCommonSwitchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_switch, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonSwitchViewHolder(binding);
			}
			case COMMON_CHECK: {
                ItemCommonCheckBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_check, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonCheckViewHolder(binding);
			}
			case COMMON_INPUT: {
                ItemCommonInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_input, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonInputViewHolder(binding);
			}
            case SECTION: {
                ItemCommonSectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_section, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonSectionViewHolder(binding);
            }
			case ICON_LABEL: {
                ItemIconLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_icon_label, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new IconLabelViewHolder(binding);
            }
			case ICON_LABEL_SIGNIN: {
                ItemSettingSigninBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_setting_signin, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new SignInMenuViewHolder(binding);
			}
			case CENTER_BUTTON: {
                ItemCenterButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_center_button, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CenterButtonViewHolder(binding);
			}
			case TWO_BUTTON: {
                ItemTwoButtonBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_two_button, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new TwoButtonViewHolder(binding);
			}
            case TEXT: {
                ItemCommonTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_text, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonTextViewHolder(binding);
            }
            case TEXT_BOX: {
                ItemCommonTextBoxBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_text_box, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonTextBoxViewHolder(binding);
            }
            case BOTTOMSHEET_SORT_CONDITION: {
                ItemSortConditionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sort_condition, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new BottomSheetSortConditionViewHolder(binding);
            }
            case BOTTOMSHEET_GROUPS: {
                ItemPopupGroupListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popup_group_list, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new PopupGroupListViewHolder(binding);
            }
            case SETTING_GROUP: {
                ItemSettingGroupNameListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_setting_group_name_list, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new SettingGroupNameListViewHolder(binding);
            }
            case SETTING_REPEAT: {
                ItemRepeatListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_repeat_list, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new RepeatViewHolder(binding);
            }
            case SETTING_DONE_TASK: {
                // Done-task and trash-task rows share the item_task layout. They differ only in
                // holder class and therefore in the modes that holder sets on the binding.
                ItemTaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new DoneTaskViewHolder(binding);
            }
            case SETTING_TRASH_TASK: {
                ItemTaskBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new TrashTaskViewHolder(binding);
            }
            case GUIDE_TEXT: {
                // Guide text reuses the TEXT layout. Its holder binds only the text and sets no
                // click listener or alignment.
                ItemCommonTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_text, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new GuideTextViewHolder(binding);
            }
            case COLOR_GRID: {
                ItemColorGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_color_grid, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new ColorGridViewHolder(binding);
            }
            case LICENSE: {
                ItemLicenseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_license, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new LicenseViewHolder(binding);
            }
            case COLOR_ODER: {
                ItemColorOrderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_color_order, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new ColorOrderViewHolder(binding);
            }
            case WEEKDAY_SELECTION: {
                ItemRepeatWeekdayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_repeat_weekday, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new WeekdaySelectionViewHolder(binding);
            }
            case MONTHDAY_SELECTION: {
                ItemRepeatMonthdayBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_repeat_monthday, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new MonthdaySelectionViewHolder(binding);
            }
            case SEPARATOR: {
                ItemCommonSeparatorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_separator, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonSeparatorViewHolder(binding);
            }
            case BLANK: {
                ItemCommonBlankBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_common_blank, parent, false);
                binding.setLifecycleOwner(lifecycleOwner);
                return new CommonBlankViewHolder(binding);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
	    // viewModel is read without a null check here. RecyclerView binds only positions below
	    // getItemCount, which is above zero only when viewModel and its list are both non-null.
	    SettingItemData itemData = (SettingItemData) viewModel.getItemList().get(position);
        switch (itemData.getType()) {
            case COMMON_LABEL: {
                CommonLabelViewHolder viewHolder = (CommonLabelViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case COMMON_LABEL_RECT: {
                CommonLabelRectViewHolder viewHolder = (CommonLabelRectViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case COMMON_ARROW: {
                CommonArrowViewHolder viewHolder = (CommonArrowViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case COMMON_RADIO: {
                CommonSelectViewHolder viewHolder = (CommonSelectViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case COMMON_SWITCH: {
                CommonSwitchViewHolder viewHolder = (CommonSwitchViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case COMMON_CHECK: {
                CommonCheckViewHolder viewHolder = (CommonCheckViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            // COMMON_INPUT is left untouched because its setData also needs the current text and a
            // TextWatcher, which SettingItemData does not carry.
            case COMMON_INPUT:
                break;
            case SECTION: {
                CommonSectionViewHolder viewHolder = (CommonSectionViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            // This method binds nothing for these types. Their rows show only what their layout or
            // constructor set, unless other code calls their setData. Several of those setData
            // methods take GroupItemData, RepeatListItemData, or task data plus a
            // TaskItemActionListener instead of a SettingItemData.
            case ICON_LABEL:
                break;
            case ICON_LABEL_SIGNIN:
                break;
            case CENTER_BUTTON:
                break;
            case TWO_BUTTON:
                break;
            case TEXT: {
                CommonTextViewHolder viewHolder = (CommonTextViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case TEXT_BOX: {
                CommonTextBoxViewHolder viewHolder = (CommonTextBoxViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case BOTTOMSHEET_SORT_CONDITION:
                break;
            case BOTTOMSHEET_GROUPS:
                break;
            case SETTING_GROUP:
                break;
            case SETTING_REPEAT:
                break;
            case BLANK: {
                CommonBlankViewHolder viewHolder = (CommonBlankViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case GUIDE_TEXT: {
                GuideTextViewHolder viewHolder = (GuideTextViewHolder) holder;
                viewHolder.setData(itemData);
                break;
            }
            case COLOR_GRID:
                break;
            case LICENSE:
                break;
            case COLOR_ODER:
                break;
            case WEEKDAY_SELECTION:
                break;
            case MONTHDAY_SELECTION:
                break;
            case SETTING_DONE_TASK:
                break;
            case SETTING_TRASH_TASK:
                break;
            case SEPARATOR: {
                CommonSeparatorViewHolder viewHolder = (CommonSeparatorViewHolder) holder;
                // Separator rows take no data from the item. The color comes from the theme's
                // divider color, with false passed to getCommonLabelDividerColor. Both side
                // margins are fixed at 20dp.
                viewHolder.setData(ThemeUtil.Companion.getInstance().getCommonLabelDividerColor(false));
                viewHolder.setMarginHorizontal(20f);
                break;
            }
            default:
                break;
        }
    }

	@Override
	public int getItemCount() {
	    // Stays 0 until both viewModel and its item list exist, which keeps the other callbacks
	    // from reading a missing list.
	    if (viewModel != null && viewModel.getItemList() != null) {
            return viewModel.getItemList().size();
        } else {
	        return 0;
        }
    }

    /**
     * Plain label row: a title, an optional extra title and description, a divider, and a tap on
     * the whole row that goes to the item's listener.
     */
    public class CommonLabelViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonLabelBinding binding;

        public CommonLabelViewHolder(ItemCommonLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Applies typeface and text sizes on every bind, not once in the constructor, so a
         * recycled row always takes FontsLoader's current values.
         */
        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String extraTitle = itemData.getExtraTitle();
            String desc = itemData.getDesc();

            // The ThemeUtil instance is given to the binding on each bind, so the layout's theme
            // expressions are evaluated again for the reused row.
            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);
            binding.setExtraTitle(extraTitle);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
            binding.tvExtraTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvExtraTitle.setTextSize(FontsLoader.sharedInstance().commonLabelExtraTitleSize());
            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            // Divider state is reset because the holder may come from a row whose caller changed
            // it. Callers that want other values must call these setters after setData.
            setBoldDivider(false);
            setShowDivider(true);
            binding.getRoot().setOnClickListener(itemData.getListener());
            // executePendingBindings applies the bound variables now instead of on the next frame.
            // The row therefore has its final content when RecyclerView measures it right after
            // binding.
            binding.executePendingBindings();
        }

        /**
         * Sets the size explicitly in scaled pixels. The next setData puts back FontsLoader's
         * title size, so call this after setData.
         */
        public void setTextSize(int textSize) {
            binding.tvTitle.setTextSize(COMPLEX_UNIT_SP, textSize);
            binding.executePendingBindings();
        }

        /**
         * setData does not reset the title color, so a color set here stays on the view when the
         * holder is reused for another row.
         */
        public void setTextColor(@ColorInt int color) {
            binding.tvTitle.setTextColor(color);
            binding.executePendingBindings();
        }

        public void setBoldDivider(boolean isLastItem) {
            // Passes isLastItem straight through as the binding's boldDivider variable.
            binding.setBoldDivider(isLastItem);
            binding.executePendingBindings();
        }

        public void setShowDivider(boolean isShowDivider) {
            binding.setShowDivider(isShowDivider);
            binding.executePendingBindings();
        }

        /**
         * Converts dp to px and replaces only the title's left margin, keeping the top, right and
         * bottom margins. setData does not undo this, so the value persists across recycling.
         */
        public void setMarginStart(float dpValue) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            lp.setMargins(ScreenUtils.dpToPx(dpValue), lp.topMargin, lp.rightMargin, lp.bottomMargin);
            binding.tvTitle.setLayoutParams(lp);
            binding.executePendingBindings();
        }
    }

    /**
     * Same label row as CommonLabelViewHolder, plus a dimmed state and a choice of which part of
     * the row takes taps.
     */
    public class CommonLabelRectViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonLabelRectBinding binding;

        public CommonLabelRectViewHolder(ItemCommonLabelRectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String extraTitle = itemData.getExtraTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);
            binding.setExtraTitle(extraTitle);
            // Dimming is cleared on each bind. setDimm turns it on afterwards.
            binding.setDimm(false);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
            binding.tvExtraTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvExtraTitle.setTextSize(FontsLoader.sharedInstance().commonLabelExtraTitleSize());
            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            setBoldDivider(false);
            setShowDivider(true);
            // Default click range: both the row and the extra title call the item's listener.
            setClickListenerRange(itemData, false);
            binding.executePendingBindings();
        }

        public void setBoldDivider(boolean isLastItem) {
            binding.setBoldDivider(isLastItem);
            binding.executePendingBindings();
        }

        public void setShowDivider(boolean isShowDivider) {
            binding.setShowDivider(isShowDivider);
            binding.executePendingBindings();
        }

        /**
         * With isOnlyExtraTitle true, the row's listener is cleared, so only taps on the extra
         * title reach the item's listener. With false, the row and the extra title share that
         * listener.
         */
        public void setClickListenerRange(SettingItemData itemData, boolean isOnlyExtraTitle) {
            if (isOnlyExtraTitle) {
                binding.getRoot().setOnClickListener(null);
                binding.tvExtraTitle.setOnClickListener(itemData.getListener());
            } else {
                binding.getRoot().setOnClickListener(itemData.getListener());
                binding.tvExtraTitle.setOnClickListener(itemData.getListener());
            }
        }

        public void setDimm(boolean isDimm) {
            binding.setDimm(isDimm);
            binding.executePendingBindings();
        }
    }

    /**
     * Label row with a trailing arrow, highlight flags for the extra title and the description,
     * and a dimmed state.
     */
    public class CommonArrowViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonArrowBinding binding;

        public CommonArrowViewHolder(ItemCommonArrowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String extraTitle = itemData.getExtraTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);
            binding.setExtraTitle(extraTitle);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvExtraTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvExtraTitle.setTextSize(FontsLoader.sharedInstance().commonLabelExtraTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            // Both highlights and dimming are switched off on each bind. Callers turn them on
            // after setData, per row.
            setExtraTitleHighlight(false);
            setDescHighlight(false);
            binding.setDimm(false);

            binding.getRoot().setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }

        public void setExtraTitleHighlight(boolean isOn) {
            binding.setHighlightExtraTitle(isOn);
            binding.executePendingBindings();
        }

        public void setDescHighlight(boolean isOn) {
            binding.setHighlightDesc(isOn);
            binding.executePendingBindings();
        }

        /**
         * Passes isLastItem through as boldDivider. Unlike the label holders, setData here does
         * not reset this flag.
         */
        public void setBoldDivider(boolean isLastItem) {
            binding.setBoldDivider(isLastItem);
            binding.executePendingBindings();
        }

        public void setDimm(boolean isDimm) {
            binding.setDimm(isDimm);
            binding.executePendingBindings();
        }
    }

    /**
     * Radio row. A tap on the row goes to the item's listener, and a tap on the extra title goes
     * to listener2, so the two parts can act differently.
     */
    public class CommonSelectViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonRadioBinding binding;

        public CommonSelectViewHolder(ItemCommonRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String extraTitle = itemData.getExtraTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setExtraTitle(extraTitle);
            binding.setDesc(desc);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            // Every bind starts unchecked with a normal divider. The caller marks the selected row
            // after setData.
            setChecked(false);
            setBoldDivider(false);

            binding.getRoot().setOnClickListener(itemData.getListener());
            binding.tvExtraTitle.setOnClickListener(itemData.getListener2());
            binding.executePendingBindings();
        }

        public void setExtraTitleHighlight(boolean isOn) {
            binding.setHighlightExtraTitle(isOn);
            binding.executePendingBindings();
        }

        public void setChecked(boolean isOn) {
            binding.setIsOn(isOn);
            binding.executePendingBindings();
        }

        public void setBoldDivider(boolean isLastItem) {
            binding.setBoldDivider(isLastItem);
            binding.executePendingBindings();
        }

        /**
         * Indents the radio icon, not the title, by replacing its left margin with dpValue
         * converted to px.
         */
        public void setMarginStart(float dpValue) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.ivRadio.getLayoutParams();
            lp.setMargins(ScreenUtils.dpToPx(dpValue), lp.topMargin, lp.rightMargin, lp.bottomMargin);
            binding.ivRadio.setLayoutParams(lp);
            binding.executePendingBindings();
        }

        /**
         * Uses setMarginStart, which follows layout direction. This differs from setMarginStart
         * above, which writes the left margin.
         */
        public void setDividerMarginStart(float dpValue) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.viewDivider.getLayoutParams();
            lp.setMarginStart(ScreenUtils.dpToPx(dpValue));
            binding.viewDivider.setLayoutParams(lp);
            binding.executePendingBindings();
        }
    }

    /**
     * Switch row. Its check listener is attached separately through setSwitch, after setData has
     * detached any earlier one.
     */
    public class CommonSwitchViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonSwitchBinding binding;

        public CommonSwitchViewHolder(ItemCommonSwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            // This overload shows the divider, and it is the one onBindViewHolder uses.
            setData(itemData, true);
        }

        public void setData(SettingItemData itemData, boolean showDivider) {
            CharSequence title = itemData.getTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            // The row is re-enabled on each bind, so a disabled state from the row's previous use
            // does not carry over.
            setEnable(true);
            setShowDivider(showDivider);
            // Detaching the listener here stops the previous row's listener from firing when the
            // caller next sets the switch state.
            binding.viewSwitch.setOnCheckedChangeListener(null);

            binding.executePendingBindings();
        }

        /**
         * Sets the checked state before attaching the listener, so the initial setChecked never
         * reaches onCheckedChangeListener and only later toggles do. When setData ran first, no
         * listener is attached during that setChecked.
         */
        public void setSwitch(boolean isOn, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
            binding.viewSwitch.setChecked(isOn);
            binding.viewSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        }

        public void setEnable(boolean isEnable) {
            binding.setIsEnabled(isEnable);
            binding.executePendingBindings();
        }

        public void setShowDivider(boolean isShowDivider) {
            binding.setShowDivider(isShowDivider);
            binding.executePendingBindings();
        }

        public void setMarginStart(float dpValue) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            lp.setMargins(ScreenUtils.dpToPx(dpValue), lp.topMargin, lp.rightMargin, lp.bottomMargin);
            binding.tvTitle.setLayoutParams(lp);
            binding.executePendingBindings();
        }

        public void setBoldDivider(boolean isLastItem) {
            // Maps to the binding's lastItem variable, not to a boldDivider variable as in the
            // label holders.
            binding.setLastItem(isLastItem);
            binding.executePendingBindings();
        }
    }

    /**
     * Checkbox-style row: a checked flag, title, description and extra title, with the whole row
     * taking taps.
     */
    public class CommonCheckViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonCheckBinding binding;

        public CommonCheckViewHolder(ItemCommonCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String desc = itemData.getDesc();
            String extraTitle = itemData.getExtraTitle();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);
            binding.setExtraTitle(extraTitle);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            binding.tvExtraTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            // The extra title uses the title size here, not the extra-title size the label holders
            // use.
            binding.tvExtraTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            setChecked(false);
            setShowDivider(true);
            binding.getRoot().setOnClickListener(itemData.getListener());

            binding.executePendingBindings();
        }

        public void setChecked(boolean checked) {
            binding.setChecked(checked);
            binding.executePendingBindings();
        }

        public void setShowDivider(boolean isShowDivider) {
            binding.setShowDivider(isShowDivider);
            binding.executePendingBindings();
        }

        /**
         * Overrides the typeface and size that setData applied. The size goes through the
         * one-argument setTextSize, which reads it as sp. The next setData restores the defaults.
         */
        public void setTitleTypeface(Typeface tf, int textSize) {
            binding.tvTitle.setTypeface(tf);
            binding.tvTitle.setTextSize(textSize);
            binding.executePendingBindings();
        }

        public void setDescTypeface(Typeface tf, int textSize) {
            binding.tvDesc.setTypeface(tf);
            binding.tvDesc.setTextSize(textSize);
            binding.executePendingBindings();
        }
    }

    /**
     * Text-entry row with an optional icon, a title, an extra title and an EditText whose watcher
     * changes with each bind.
     */
    public class CommonInputViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonInputBinding binding;
        /**
         * The watcher this holder last attached, remembered so the next bind can detach it.
         * Without that, a recycled EditText would keep feeding its previous row's watcher.
         */
        private TextWatcher currentTextWatcher;

        public CommonInputViewHolder(ItemCommonInputBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Needs the text and watcher from the caller, which is why onBindViewHolder skips this
         * type. A null textWatcher leaves the field with no watcher.
         */
        public void setData(SettingItemData itemData, String text, TextWatcher textWatcher) {
            Drawable icon = itemData.getIcon();
            CharSequence title = itemData.getTitle();
            String extraTitle = itemData.getExtraTitle();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            // When an icon is present it is shown and any color filter on the drawable is cleared.
            // When it is absent the view is GONE and takes no space.
            if (icon != null) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageDrawable(icon);
                icon.clearColorFilter();
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }
            // The ImageView's own filter is cleared as well, so a dark-theme tint from an earlier
            // bind does not remain. setTintIfDarkTheme applies it again.
            binding.ivIcon.clearColorFilter();
            binding.setTitle(title);
            binding.setExtraTitle(extraTitle);
            // Order matters: detach the old watcher, set the text, then attach the new one.
            // Setting the text while a watcher is attached would report the new text as an edit to
            // that watcher.
            if (currentTextWatcher != null) {
                binding.etInput.removeTextChangedListener(currentTextWatcher);
            }
            binding.etInput.setText(text);

            if (textWatcher != null) {
                binding.etInput.addTextChangedListener(textWatcher);
            }
            // Stored even when null, so the next bind knows no watcher is attached.
            currentTextWatcher = textWatcher;
            // Clears any editor-action listener from a previous row. setOnEditorActionListener
            // attaches a new one after setData.
            binding.etInput.setOnEditorActionListener(null);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.etInput.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.etInput.setTextSize(FontsLoader.sharedInstance().commonLabelExtraTitleSize());

            setEnabled(true);
            // Resets the IME options on every bind. setImeOption later replaces the whole value,
            // so include IME_FLAG_NO_FULLSCREEN in that call if it is still wanted.
            binding.etInput.setImeOptions(EditorInfo.IME_FLAG_NO_FULLSCREEN);
            binding.executePendingBindings();
        }

        public void setEnabled(boolean isEnabled) {
            binding.etInput.setEnabled(isEnabled);
            binding.executePendingBindings();
        }

        public void setImeOption(int imeOption) {
            binding.etInput.setImeOptions(imeOption);
            binding.executePendingBindings();
        }

        public void setClearDrawable(Drawable drawable) {
            binding.etInput.setClearDrawable(drawable);
            binding.executePendingBindings();
        }

        public void setInputType(int type) {
            binding.etInput.setInputType(type);
            binding.executePendingBindings();
        }

        public void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
            binding.etInput.setOnEditorActionListener(onEditorActionListener);
            binding.executePendingBindings();
        }

        /**
         * Does nothing outside a dark theme. setData clears the filter, so call this after setData
         * on every bind.
         */
        public void setTintIfDarkTheme(@ColorInt int color) {
            if (ThemeUtil.Companion.getInstance().isDarkTheme()) {
                binding.ivIcon.setColorFilter(color);
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Section header: a title and a description.
     */
    public class CommonSectionViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonSectionBinding binding;

        public CommonSectionViewHolder(ItemCommonSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            // The title uses the section title size, not the label title size used by the row
            // holders.
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonSectionTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            binding.executePendingBindings();
        }
    }

    /**
     * Row with an optional leading icon, a title, a description and a trailing arrow.
     */
    public class IconLabelViewHolder extends RecyclerView.ViewHolder {

        public ItemIconLabelBinding binding;

        public IconLabelViewHolder(ItemIconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            Drawable icon = itemData.getIcon();
            CharSequence title = itemData.getTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDesc(desc);
            binding.setDimm(false);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            if (icon != null) {
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageDrawable(icon);
                icon.clearColorFilter();
            } else {
                binding.ivIcon.setVisibility(View.GONE);
            }
            // The ImageView's filter is cleared each bind, so a dark-theme tint from the previous
            // row is dropped until setTintIfDarkTheme runs again.
            binding.ivIcon.clearColorFilter();
            // The arrow is made visible on every bind, so hiding it takes a setArrowVisibility
            // call after setData.
            setArrowVisibility(View.VISIBLE);
            binding.getRoot().setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }

        public void setTintIfDarkTheme(@ColorInt int color) {
            if (ThemeUtil.Companion.getInstance().isDarkTheme()) {
                binding.ivIcon.setColorFilter(color);
                binding.executePendingBindings();
            }
        }

        /**
         * setData does not reset the title color, so a color set here stays when the holder is
         * reused.
         */
        public void setTitleTextColor(@ColorInt int color) {
            binding.tvTitle.setTextColor(color);
            binding.executePendingBindings();
        }

        public void setArrowVisibility(int visibility) {
            binding.btnArrow.setVisibility(visibility);
            binding.executePendingBindings();
        }
    }

    /**
     * Sign-in card. The extra title becomes the button text, and only the card container takes
     * taps. No theme or fonts are applied in this holder.
     */
    public class SignInMenuViewHolder extends RecyclerView.ViewHolder {

        public ItemSettingSigninBinding binding;

        public SignInMenuViewHolder(ItemSettingSigninBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String desc = itemData.getDesc();
            String extraTitle = itemData.getExtraTitle();

            binding.setTitle(title);
            binding.setDesc(desc);
            binding.setButtonText(extraTitle);

            binding.cardContainer.setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }
    }

    /**
     * Single centered button. Typeface, size and the blue background are set once in the
     * constructor, so they stay across rebinds unless setButtonColor or setTextColor change them.
     */
    public class CenterButtonViewHolder extends RecyclerView.ViewHolder {

        public ItemCenterButtonBinding binding;

        public CenterButtonViewHolder(ItemCenterButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvText.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvText.setTextSize(FontsLoader.sharedInstance().commonButtonTextSize());
            setButtonColor(ContextCompat.getColor(binding.tvText.getContext(), R.color.color_blue));
        }

        public void setData(SettingItemData itemData) {
            // Re-enables both the bound isEnabled variable and the TextView itself on each bind.
            // setEnable changes only the bound variable.
            binding.setIsEnabled(true);
            binding.tvText.setEnabled(true);
            binding.tvText.setText(itemData.getTitle());
            binding.tvText.setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }

        public void setTextColor(int color) {
            binding.tvText.setTextColor(color);
            binding.executePendingBindings();
        }

        public void setButtonColor(int color) {
            // mutate() gives this view its own copy of the drawable's state, so changing the color
            // does not also recolor other views inflated from the same background resource.
            // Backgrounds that are not GradientDrawables are left unchanged.
            Drawable backgroundDrawable = binding.tvText.getBackground();
            if (backgroundDrawable instanceof GradientDrawable) {
                ((GradientDrawable) backgroundDrawable.mutate()).setColor(color);
            }
            binding.executePendingBindings();
        }

        public void setEnable(boolean isEnable) {
            binding.setIsEnabled(isEnable);
            binding.executePendingBindings();
        }
    }

    /**
     * Two text buttons in one row. A tap on the title calls the item's listener, and a tap on the
     * extra title calls listener2.
     */
    public class TwoButtonViewHolder extends RecyclerView.ViewHolder {

        public ItemTwoButtonBinding binding;

        public TwoButtonViewHolder(ItemTwoButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            String extraTitle = itemData.getExtraTitle();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setExtraTitle(extraTitle);

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
            binding.tvTitle.setOnClickListener(itemData.getListener());

            binding.tvExtraTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvExtraTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
            binding.tvExtraTitle.setOnClickListener(itemData.getListener2());

            binding.executePendingBindings();
        }
    }

    /**
     * Text row whose position inside its ConstraintLayout can be switched between start, center
     * and end. Typeface and size are set once in the constructor.
     */
    public class CommonTextViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonTextBinding binding;

        public CommonTextViewHolder(ItemCommonTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvText.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvText.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
        }

        public void setData(SettingItemData itemData) {
            binding.setThemeUtil(ThemeUtil.Companion.getInstance());

            CharSequence title = itemData.getTitle();
            // setAlignStart(0) undoes any center or end alignment left from the row's previous
            // use.
            setAlignStart(0);
            binding.setText(title);
            binding.tvText.setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }

        public void setSingleLine(boolean isSingleLine) {
            binding.tvText.setSingleLine(isSingleLine);
            binding.executePendingBindings();
        }

        /**
         * Rebuilds the constraints from the layout's current state. It drops the end anchor so the
         * text sits at the start edge, marginStart pixels in (ConstraintSet margins are px, not
         * dp), keeps it vertically centered, and matches the gravity.
         */
        public void setAlignStart(int marginStart) {
            ConstraintLayout layout = binding.layoutRoot;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.clear(R.id.tv_text, END);
            constraintSet.connect(R.id.tv_text, START, R.id.layout_root, START, marginStart);
            constraintSet.connect(R.id.tv_text, TOP, R.id.layout_root, TOP, 0);
            constraintSet.connect(R.id.tv_text, BOTTOM, R.id.layout_root, BOTTOM, 0);
            constraintSet.applyTo(layout);

            binding.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            binding.executePendingBindings();
        }

        /**
         * Anchors both sides, which centers the view between its pixel margins. Gravity CENTER
         * also centers wrapped lines inside the view.
         */
        public void setAlignCenter(int marginStart, int marginEnd) {
            ConstraintLayout layout = binding.layoutRoot;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.connect(R.id.tv_text, START, R.id.layout_root, START, marginStart);
            constraintSet.connect(R.id.tv_text, END, R.id.layout_root, END, marginEnd);
            constraintSet.connect(R.id.tv_text, TOP, R.id.layout_root, TOP, 0);
            constraintSet.connect(R.id.tv_text, BOTTOM, R.id.layout_root, BOTTOM, 0);
            constraintSet.applyTo(layout);

            binding.tvText.setGravity(Gravity.CENTER);
            binding.executePendingBindings();
        }

        /**
         * Mirror of setAlignStart: it drops the start anchor so the text sits at the end edge,
         * marginEnd pixels in.
         */
        public void setAlignEnd(int marginEnd) {
            ConstraintLayout layout = binding.layoutRoot;
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(layout);
            constraintSet.clear(R.id.tv_text, START);
            constraintSet.connect(R.id.tv_text, END, R.id.layout_root, END, marginEnd);
            constraintSet.connect(R.id.tv_text, TOP, R.id.layout_root, TOP, 0);
            constraintSet.connect(R.id.tv_text, BOTTOM, R.id.layout_root, BOTTOM, 0);
            constraintSet.applyTo(layout);

            binding.tvText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            binding.executePendingBindings();
        }

        /**
         * setData does not reset the text color, so a color set here persists when the holder is
         * reused.
         */
        public void setTextColor(int color) {
            binding.tvText.setTextColor(color);
            binding.executePendingBindings();
        }

        /**
         * Builds text in which each %s of sourceText is replaced by partText[i], made tappable to
         * call listener[i]. listener needs at least partText.length entries. Splitting the wrapped
         * source must give at least partText.length + 1 pieces, since the loop reads splited[i +
         * 1]; String.split drops trailing empty pieces.
         */
        public void setHyperLinkText(String sourceText, String[] partText, View.OnClickListener[] listener) {
            String sourceTextWrapped = CommonUtils.charWrapText(sourceText);
            // split takes a regex, but % and s are not special characters in one, so this splits
            // on those two literal characters. For a wrapped text "Read %s and %s." it gives "Read
            // ", " and " and "." for two parts.
            String[] splited = sourceTextWrapped.split("%s");
            SpannableStringBuilder partStyledText = new SpannableStringBuilder();
            partStyledText.append(splited[0]);
            for (int i = 0; i < partText.length; i++) {
                final View.OnClickListener clickListener = listener[i];
                partStyledText.append(CommonUtils.charWrapText(partText[i]));
                // The span covers the last partText[i].length() characters of the builder, which
                // is the part just appended. A null listener entry leaves the part tappable but
                // doing nothing.
                partStyledText.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickListener != null) {
                            clickListener.onClick(widget);
                        }
                    }
                }, partStyledText.length() - partText[i].length(), partStyledText.length(), 0);
                partStyledText.append(CommonUtils.charWrapText(splited[i + 1]));
            }
            // Paints the whole text in the view's default text color, links included in the range.
            partStyledText.setSpan(new ForegroundColorSpan(binding.tvText.getTextColors().getDefaultColor()), 0, partStyledText.length(), 0);

            // LinkMovementMethod routes taps to the ClickableSpans. Without it the spans would not
            // respond.
            binding.tvText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvText.setText(partStyledText, TextView.BufferType.SPANNABLE);
            binding.executePendingBindings();
        }
    }

    /**
     * Boxed text row. Typeface and size are set once in the constructor.
     */
    public class CommonTextBoxViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonTextBoxBinding binding;

        public CommonTextBoxViewHolder(ItemCommonTextBoxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvText.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvText.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
        }

        public void setData(SettingItemData itemData) {
            binding.setThemeUtil(ThemeUtil.Companion.getInstance());

            CharSequence title = itemData.getTitle();
            // Only a plain String goes through charWrapText. Other CharSequences, such as styled
            // text, are set unchanged, so their spans survive.
            if( title instanceof String ) {
               String str = CommonUtils.charWrapText((String)title);
               binding.tvText.setText(str);
            } else {
                binding.tvText.setText(title);
            }

            binding.executePendingBindings();
        }
    }

    /**
     * Row with a title and an optional description. Only the description takes taps, through the
     * item's listener.
     */
    public class BottomSheetSortConditionViewHolder extends RecyclerView.ViewHolder {

        public ItemSortConditionBinding binding;

        public BottomSheetSortConditionViewHolder(ItemSortConditionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();
            itemData.getExtraTitle();
            String desc = itemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setTitle(title);
            binding.setDimm(false);

            // A null or empty description hides tvDesc. setDesc is skipped in that case, so the
            // binding keeps the recycled row's old description while it is hidden.
            if( desc != null && !desc.isEmpty() ) {
               binding.setDesc(desc);
               binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
               binding.tvDesc.setVisibility(View.GONE);
            }

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            // setMarginStart(0) removes any indent a caller applied to this holder's previous row.
            // The description highlight is cleared the same way.
            setMarginStart(0);
            setDescHighlight(false);

            binding.setDimm(false);
            binding.tvDesc.setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }

        public void setTitleDimm(boolean isDimm) {
            binding.setDimm(isDimm);
            binding.executePendingBindings();
        }

        /**
         * setData does not reset this gravity, and it is not followed by executePendingBindings,
         * so it persists on reuse.
         */
        public void setDescGravity( int gravity ) {
            binding.tvDesc.setGravity(gravity);
        }

        public void setDescHighlight(boolean isOn) {
            binding.setHighlight(isOn);
            binding.executePendingBindings();
        }

        /**
         * Converts dp to px and replaces only the title's left margin.
         */
        public void setMarginStart(float dpValue) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            lp.setMargins(ScreenUtils.dpToPx(dpValue), lp.topMargin, lp.rightMargin, lp.bottomMargin);
            binding.tvTitle.setLayoutParams(lp);
            binding.executePendingBindings();
        }

        public void setDividerMarginStart(float dpValue) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.viewDivider.getLayoutParams();
            lp.setMarginStart(ScreenUtils.dpToPx(dpValue));
            binding.viewDivider.setLayoutParams(lp);
            binding.executePendingBindings();
        }

        /**
         * Indents the layoutRoot view as a whole instead of the title. The cast requires
         * layoutRoot's layout params to be MarginLayoutParams.
         */
        public void setContentMarginStart(float dpValue) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.layoutRoot.getLayoutParams();
            lp.setMarginStart(ScreenUtils.dpToPx(dpValue));
            binding.layoutRoot.setLayoutParams(lp);
            binding.executePendingBindings();
        }
    }

    /**
     * Row showing one Group taken from a GroupItemData, with the whole row taking taps.
     */
    public class PopupGroupListViewHolder extends RecyclerView.ViewHolder {

        public ItemPopupGroupListBinding binding;

        public PopupGroupListViewHolder(ItemPopupGroupListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(GroupItemData groupItemData) {
            Group group = groupItemData.getGroup();

            // A null group skips setGroup, so the binding keeps the group it had before.
            if (group != null) {
                binding.setGroup(group);
            }

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.getRoot().setOnClickListener(groupItemData.getListener());
            binding.executePendingBindings();
        }
    }

    /**
     * Group-management row with an optional description and a delete button wired to listener2.
     */
    public class SettingGroupNameListViewHolder extends RecyclerView.ViewHolder {

        public ItemSettingGroupNameListBinding binding;

        public SettingGroupNameListViewHolder(ItemSettingGroupNameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(GroupItemData groupItemData) {
            Drawable icon = groupItemData.getIcon();
            CharSequence title = groupItemData.getTitle();
            String desc = groupItemData.getDesc();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.btnDelete.setVisibility(icon != null ? View.VISIBLE : View.GONE);
            binding.setTitle(title);
            binding.setDimm(false);

            // Same rule as the sort-condition row: an empty or null description hides tvDesc and
            // leaves the previous bound value in place.
            if (desc != null && !desc.isEmpty()) {
                binding.setDesc(desc);
                binding.tvDesc.setVisibility(View.VISIBLE);
            } else {
                binding.tvDesc.setVisibility(View.GONE);
            }

            Group group = groupItemData.getGroup();
            if (group != null) {
                // This decides the delete button's final visibility. It is shown only for a group
                // whose ID is non-null and not "defaultGroupID". A missing group or ID hides it.
                if (group.getGroupID() != null && !group.getGroupID().equals("defaultGroupID")) {
                    binding.btnDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.btnDelete.setVisibility(View.GONE);
                }
            } else {
                binding.btnDelete.setVisibility(View.GONE);
            }

            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());

            binding.tvDesc.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvDesc.setTextSize(FontsLoader.sharedInstance().commonLabelDescSize());

            binding.getRoot().setOnClickListener(groupItemData.getListener());
            binding.btnDelete.setOnClickListener(groupItemData.getListener2());
            binding.executePendingBindings();
        }
    }

    /**
     * Repeat-list row. Fonts are set once in the constructor, and each bind sets the Repeat object
     * and the row's tap listener.
     */
    public class RepeatViewHolder extends RecyclerView.ViewHolder {
        public final ItemRepeatListBinding binding;

        public RepeatViewHolder(ItemRepeatListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvTitle.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
            binding.tvExtraTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvExtraTitle.setTextSize(FontsLoader.sharedInstance().commonLabelExtraTitleSize());
        }

        public void setData(RepeatListItemData repeatListItemData) {
            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setRepeat(repeatListItemData.getRepeat());
            binding.getRoot().setOnClickListener(repeatListItemData.getListener());
            binding.executePendingBindings();
        }
    }

    /**
     * Completed-task row with two swipe menus. The left menu opens by widening its container and
     * shifting the task content right. The right menu slides in over the row by translation. The
     * widths measured in setData limit how far each menu opens.
     */
    public class DoneTaskViewHolder extends RecyclerView.ViewHolder {

        public final ItemTaskBinding binding;
        /**
         * Set true by every drag or show call and false by the animated hides. hideMenu returns
         * early while it is false. hideLeftMenu and hideRightMenu leave it unchanged.
         */
        public boolean isMenuShowing;
        /**
         * Natural widths of the two menu containers, measured on each setData. They stay 0 until
         * setData has run.
         */
        public int leftMenuContainerWidth;
        public int rightMenuContainerWidth;
        /**
         * Only the show animation is kept, so hideLeftMenu can cancel it before closing the menu
         * at once. The animator from hideLeftMenuAnimate is not stored.
         */
        private ValueAnimator leftMenuAnimator;

        public DoneTaskViewHolder(ItemTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(DoneTasksItemData doneTasksItemData, @NonNull TaskItemActionListener listener) {
            // Done-task mode is on and trash mode is off, and neither the completed date nor the
            // group is shown. The listener receives the row's actions.
            binding.setTask(doneTasksItemData.getTask());
            binding.setIsDoneTaskMode(true);
            binding.setIsTrashMode(false);
            binding.setShowCompletedDate(false);
            binding.setShowGroup(false);
            binding.setListener(listener);
            binding.executePendingBindings();

            // measure(0, 0) passes a size-0 UNSPECIFIED spec. The container therefore reports the
            // width its content wants, whatever lp.width the drags and animations last gave it.
            binding.containerLeftMenu.measure(0, 0);
            leftMenuContainerWidth = binding.containerLeftMenu.getMeasuredWidth();

            binding.containerRightMenu.measure(0, 0);
            rightMenuContainerWidth = binding.containerRightMenu.getMeasuredWidth();
        }

        /**
         * Follows a rightward drag. The right menu is closed at once. The left container's width
         * becomes dX capped at leftMenuContainerWidth, and the task content shifts by the same
         * amount. Example: with width 200, dX 120 gives 120 and dX 260 gives 200.
         */
        public void dragLeftMenu(float dX) {
            hideRightMenu();

            int menuWidth = (dX < leftMenuContainerWidth ? (int) dX : leftMenuContainerWidth);
            ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
            lp.width = menuWidth;
            binding.containerLeftMenu.requestLayout();
            binding.containerLeftMenu.setVisibility(View.VISIBLE);
            binding.containerLeftMenu.requestFocus();

            // Task item
            binding.containerTaskItem.setTranslationX(menuWidth);
            binding.containerTaskItem.requestLayout();

            isMenuShowing = true;
        }

        /**
         * Follows a leftward drag, where dX is negative. menuWidth is the larger of -dX and
         * rightMenuContainerWidth, so menuWidth + dX is how much of the menu is still off-screen,
         * never below zero. Example: with width 180, dX -60 gives translation 120, and dX -200
         * gives 0, fully shown.
         */
        public void dragRightMenu(float dX) {
            hideLeftMenu();

            int menuWidth = (-dX >= rightMenuContainerWidth ? (int) -dX : rightMenuContainerWidth);
            binding.containerRightMenu.setTranslationX(menuWidth + dX);
            binding.containerRightMenu.setVisibility(View.VISIBLE);
            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;
        }

        public void cancelAllDrag() {
            hideMenu();
        }

        /**
         * Animates the container width from its last measured width up to leftMenuContainerWidth
         * over 300 ms, moving the task content with it on every frame. After a drag, the measured
         * width is where the last layout pass left the menu.
         */
        public void showLeftMenuAnimate() {
            if (binding.containerLeftMenu.getVisibility() != View.VISIBLE) {
                binding.containerLeftMenu.setVisibility(View.VISIBLE);
            }

            // Animate left-menu
            PropertyValuesHolder leftWidthHolder = PropertyValuesHolder.ofInt("width", binding.containerLeftMenu.getMeasuredWidth(), leftMenuContainerWidth);
            ValueAnimator leftAnimator = ValueAnimator.ofPropertyValuesHolder(leftWidthHolder);
            leftMenuAnimator = leftAnimator;
            leftAnimator.addUpdateListener(valueAnimator -> {
                // Left-menu
                int width = (int) valueAnimator.getAnimatedValue("width");
                ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
                lp.width = width;
                binding.containerLeftMenu.requestLayout();

                // Task item
                binding.containerTaskItem.setTranslationX(width);
                binding.containerTaskItem.requestLayout();
            });
            leftAnimator.setDuration(300);
            leftAnimator.start();

            // Request focus to make not accessible other view.
            binding.containerLeftMenu.requestFocus();

            isMenuShowing = true;
        }

        /**
         * Shrinks the width to 0 the same way and hides the container on the frame that reaches 0.
         * isMenuShowing becomes false at once, before the animation ends. A menu that is already
         * GONE is skipped.
         */
        public void hideLeftMenuAnimate() {
            if (binding.containerLeftMenu.getVisibility() != View.GONE) {
                // Animate left-menu
                PropertyValuesHolder leftWidthHolder = PropertyValuesHolder.ofInt("width", binding.containerLeftMenu.getMeasuredWidth(), 0);
                ValueAnimator leftAnimator = ValueAnimator.ofPropertyValuesHolder(leftWidthHolder);
                leftAnimator.addUpdateListener(valueAnimator -> {
                    // Left-menu
                    int width = (int) valueAnimator.getAnimatedValue("width");
                    ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
                    lp.width = width;
                    binding.containerLeftMenu.requestLayout();

                    // Task item
                    binding.containerTaskItem.setTranslationX(width);
                    binding.containerTaskItem.requestLayout();

                    if (width == 0) {
                        binding.containerLeftMenu.setVisibility(View.GONE);
                    }
                });
                leftAnimator.setDuration(300);
                leftAnimator.start();
            }

            isMenuShowing = false;
        }

        /**
         * Instant close used when a right drag starts. It first cancels a running show animation
         * so its next frame cannot widen the menu again. Then it zeroes the width, hides the
         * container and moves the task content back to 0.
         */
        public void hideLeftMenu() {
            if (leftMenuAnimator != null) {
                leftMenuAnimator.cancel();
            }
            if (binding.containerLeftMenu.getVisibility() == View.GONE) {
                return;
            }

            binding.containerLeftMenu.clearAnimation();
            ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
            lp.width = 0;
            binding.containerLeftMenu.setVisibility(View.GONE);
            binding.containerLeftMenu.requestLayout();

            binding.containerTaskItem.setTranslationX(0);
            binding.containerTaskItem.requestLayout();
        }

        /**
         * Slides the right menu to translation 0 over 300 ms. ViewPropertyAnimator starts by
         * itself, so no start call is needed, and withLayer draws the menu on a hardware layer
         * while it moves.
         */
        public void showRightMenuAnimate() {
            if (binding.containerRightMenu.getVisibility() != View.VISIBLE) {
                binding.containerRightMenu.setVisibility(View.VISIBLE);
            }
            binding.containerRightMenu.animate()
                    .translationX(0)
                    .setDuration(300)
                    .withLayer();

            // Request focus to make not accessible other view.
            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;
        }

        /**
         * Slides the menu back out by its full width and sets it GONE when the slide ends.
         * clearAnimation first drops any view Animation still attached.
         */
        public void hideRightMenuAnimate() {
            if (binding.containerRightMenu.getVisibility() != View.GONE) {
                binding.containerRightMenu.clearAnimation();

                binding.containerRightMenu.animate()
                        .translationX(rightMenuContainerWidth)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                binding.containerRightMenu.setVisibility(View.GONE);
                            }
                        })
                        .withLayer();
            }

            isMenuShowing = false;
        }

        /**
         * Instant close. It parks the menu off-screen at its full width, so a later drag or show
         * starts from there.
         */
        public void hideRightMenu() {
            if (binding.containerRightMenu.getVisibility() == View.GONE) {
                return;
            }
            binding.containerRightMenu.setTranslationX(rightMenuContainerWidth);
            binding.containerRightMenu.setVisibility(View.GONE);
        }

        /**
         * Closes both menus with animation, but only while isMenuShowing is true. Each animated
         * hide skips a menu that is already GONE.
         */
        public void hideMenu() {
            if (!isMenuShowing) {
                return;
            }
            hideLeftMenuAnimate();
            hideRightMenuAnimate();
        }
    }

    /**
     * Uses the same swipe-menu logic as DoneTaskViewHolder on the same item_task layout, with
     * trash mode set instead of done mode. Its fields and methods work the same way, with the same
     * width caps and 300 ms animations.
     */
    public class TrashTaskViewHolder extends RecyclerView.ViewHolder {

        public final ItemTaskBinding binding;
        public boolean isMenuShowing;
        public int leftMenuContainerWidth;
        public int rightMenuContainerWidth;
        private ValueAnimator leftMenuAnimator;

        public TrashTaskViewHolder(ItemTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(TrashTasksItemData trashTaskItemData, @NonNull TaskItemActionListener listener) {
            binding.setTask(trashTaskItemData.getTask());
            // Trash mode is on and done-task mode is off. The completed date and group are hidden
            // as in the done-task row.
            binding.setIsTrashMode(true);
            binding.setIsDoneTaskMode(false);
            binding.setShowCompletedDate(false);
            binding.setShowGroup(false);
            binding.setListener(listener);
            binding.executePendingBindings();

            // Re-measured on each bind so the drag caps match this task's menu contents.
            binding.containerLeftMenu.measure(0, 0);
            leftMenuContainerWidth = binding.containerLeftMenu.getMeasuredWidth();

            binding.containerRightMenu.measure(0, 0);
            rightMenuContainerWidth = binding.containerRightMenu.getMeasuredWidth();
        }

        public void dragLeftMenu(float dX) {
            hideRightMenu();

            int menuWidth = dX < leftMenuContainerWidth ? (int) dX : leftMenuContainerWidth;
            ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
            lp.width = menuWidth;
            binding.containerLeftMenu.requestLayout();
            binding.containerLeftMenu.setVisibility(View.VISIBLE);
            binding.containerLeftMenu.requestFocus();

            // Task item
            binding.containerTaskItem.setTranslationX(menuWidth);
            binding.containerTaskItem.requestLayout();

            isMenuShowing = true;
        }

        public void dragRightMenu(float dX) {
            hideLeftMenu();

            // Same clamp as the done-task row. For width 180 and dX -60 the menu sits at
            // translation 120.
            int menuWidth = -dX >= rightMenuContainerWidth ? (int) -dX : rightMenuContainerWidth;
            binding.containerRightMenu.setTranslationX(menuWidth + dX);
            binding.containerRightMenu.setVisibility(View.VISIBLE);
            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;
        }

        public void cancelAllDrag() {
            hideMenu();
        }

        public void showLeftMenuAnimate() {
            if (binding.containerLeftMenu.getVisibility() != View.VISIBLE) {
                binding.containerLeftMenu.setVisibility(View.VISIBLE);
            }

            // Animate left-menu
            PropertyValuesHolder leftWidthHolder = PropertyValuesHolder.ofInt("width", binding.containerLeftMenu.getMeasuredWidth(), leftMenuContainerWidth);
            ValueAnimator leftAnimator = ValueAnimator.ofPropertyValuesHolder(leftWidthHolder);
            leftMenuAnimator = leftAnimator;
            leftAnimator.addUpdateListener(valueAnimator -> {
                // Left-menu
                int width = (int) valueAnimator.getAnimatedValue("width");
                ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
                lp.width = width;
                binding.containerLeftMenu.requestLayout();

                // Task item
                binding.containerTaskItem.setTranslationX(width);
                binding.containerTaskItem.requestLayout();
            });
            leftAnimator.setDuration(300);
            leftAnimator.start();

            // Request focus to make not accessible other view.
            binding.containerLeftMenu.requestFocus();

            isMenuShowing = true;
        }

        public void hideLeftMenuAnimate() {
            if (binding.containerLeftMenu.getVisibility() != View.GONE) {
                // Animate left-menu
                PropertyValuesHolder leftWidthHolder = PropertyValuesHolder.ofInt("width", binding.containerLeftMenu.getMeasuredWidth(), 0);
                ValueAnimator leftAnimator = ValueAnimator.ofPropertyValuesHolder(leftWidthHolder);
                leftAnimator.addUpdateListener(valueAnimator -> {
                    // Left-menu
                    int width = (int) valueAnimator.getAnimatedValue("width");
                    ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
                    lp.width = width;
                    binding.containerLeftMenu.requestLayout();

                    // Task item
                    binding.containerTaskItem.setTranslationX(width);
                    binding.containerTaskItem.requestLayout();

                    if (width == 0) {
                        binding.containerLeftMenu.setVisibility(View.GONE);
                    }
                });
                leftAnimator.setDuration(300);
                leftAnimator.start();
            }

            isMenuShowing = false;
        }

        public void hideLeftMenu() {
            // Cancels the stored show animation before the container is closed, so a running widen
            // cannot reopen it.
            if (leftMenuAnimator != null) {
                leftMenuAnimator.cancel();
            }
            if (binding.containerLeftMenu.getVisibility() == View.GONE) {
                return;
            }

            binding.containerLeftMenu.clearAnimation();
            ViewGroup.LayoutParams lp = binding.containerLeftMenu.getLayoutParams();
            lp.width = 0;
            binding.containerLeftMenu.setVisibility(View.GONE);
            binding.containerLeftMenu.requestLayout();

            binding.containerTaskItem.setTranslationX(0);
            binding.containerTaskItem.requestLayout();
        }

        public void showRightMenuAnimate() {
            if (binding.containerRightMenu.getVisibility() != View.VISIBLE) {
                binding.containerRightMenu.setVisibility(View.VISIBLE);
            }
            binding.containerRightMenu.animate()
                    .translationX(0)
                    .setDuration(300)
                    .withLayer();

            // Request focus to make not accessible other view.
            binding.containerRightMenu.requestFocus();

            isMenuShowing = true;
        }

        public void hideRightMenuAnimate() {
            if (binding.containerRightMenu.getVisibility() != View.GONE) {
                binding.containerRightMenu.clearAnimation();

                binding.containerRightMenu.animate()
                        .translationX(rightMenuContainerWidth)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                binding.containerRightMenu.setVisibility(View.GONE);
                            }
                        })
                        .withLayer();
            }

            isMenuShowing = false;
        }

        public void hideRightMenu() {
            if (binding.containerRightMenu.getVisibility() == View.GONE) {
                return;
            }
            binding.containerRightMenu.setTranslationX(rightMenuContainerWidth);
            binding.containerRightMenu.setVisibility(View.GONE);
        }

        /**
         * No-op unless a drag or show set isMenuShowing. Otherwise both menus animate closed.
         */
        public void hideMenu() {
            if (!isMenuShowing) {
                return;
            }
            hideLeftMenuAnimate();
            hideRightMenuAnimate();
        }
    }

    /**
     * Guide text row on the common text layout. Typeface and size are set once in the constructor,
     * and each bind sets only the theme and the text.
     */
    public class GuideTextViewHolder extends RecyclerView.ViewHolder {

        public ItemCommonTextBinding binding;

        public GuideTextViewHolder(ItemCommonTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvText.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.tvText.setTextSize(FontsLoader.sharedInstance().commonLabelTitleSize());
        }

        public void setData(SettingItemData itemData) {
            CharSequence title = itemData.getTitle();

            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.setText(title);
            binding.executePendingBindings();
        }
    }

    /**
     * Holds a nested RecyclerView of colors. Nothing is set on it here, so the caller configures
     * it through getRecyclerView.
     */
    public class ColorGridViewHolder extends RecyclerView.ViewHolder {

        public final ItemColorGridBinding binding;

        public ColorGridViewHolder(ItemColorGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public RecyclerView getRecyclerView() {
            return binding.recyclerColors;
        }
    }

    /**
     * License row: title, extra title and description, with the whole row calling the item's
     * listener.
     */
    public class LicenseViewHolder extends RecyclerView.ViewHolder {

        public final ItemLicenseBinding binding;

        public LicenseViewHolder(ItemLicenseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            binding.setTitle(itemData.getTitle());
            binding.setExtraTitle(itemData.getExtraTitle());
            binding.setDesc(itemData.getDesc());
            binding.setThemeUtil(ThemeUtil.Companion.getInstance());

            binding.getRoot().setOnClickListener(itemData.getListener());
            binding.executePendingBindings();
        }
    }

    /**
     * Preview clipping and preview size are applied once per holder in the constructor. setData
     * only refreshes the theme variable.
     */
    public class ColorOrderViewHolder extends RecyclerView.ViewHolder {

        public final ItemColorOrderBinding binding;

        public ColorOrderViewHolder(ItemColorOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ThemeUtil.Companion.getInstance().applyColorPreviewClipping(binding.containerPreview);
            ThemeUtil.Companion.getInstance().adjustColorPreviewSize(binding.viewPreview);
        }

        public void setData(SettingItemData itemData) {
            binding.setThemeUtil(ThemeUtil.Companion.getInstance());
            binding.executePendingBindings();
        }
    }

    /**
     * Thin separator row whose color and side margins are set by the caller, as onBindViewHolder
     * does for SEPARATOR.
     */
    public class CommonSeparatorViewHolder extends RecyclerView.ViewHolder {

        public final ItemCommonSeparatorBinding binding;

        public CommonSeparatorViewHolder(ItemCommonSeparatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(@ColorInt int separatorColor) {
            binding.separator.setBackgroundColor(separatorColor);
            binding.executePendingBindings();
        }

        /**
         * Sets the left and right margins to the same px value. For example, the 20 passed by
         * onBindViewHolder becomes ScreenUtils.dpToPx(20) on each side.
         */
        public void setMarginHorizontal(float dpValue) {
            // convert the dp margin to px
            int margin = ScreenUtils.dpToPx(dpValue);

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.separator.getLayoutParams();
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            binding.separator.setLayoutParams(lp);
        }
    }

    /**
     * Spacer row whose height comes from the item's getHeight on every bind.
     */
    public class CommonBlankViewHolder extends RecyclerView.ViewHolder {

        public final ItemCommonBlankBinding binding;

        public CommonBlankViewHolder(ItemCommonBlankBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(SettingItemData itemData) {
            binding.setLayoutHeight(itemData.getHeight());
            binding.executePendingBindings();
        }
    }

    @Override
    public boolean canItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(viewModel.getItemList(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position, SwipeDragCallback.ButtonsState direction) {
        if (viewHolder instanceof DoneTaskViewHolder) {
            if (direction == SwipeDragCallback.ButtonsState.LEFT_VISIBLE) {
                ((DoneTaskViewHolder) viewHolder).showLeftMenuAnimate();
            } else {
                ((DoneTaskViewHolder) viewHolder).showRightMenuAnimate();
            }
        } else if (viewHolder instanceof TrashTaskViewHolder) {
            if (direction == SwipeDragCallback.ButtonsState.LEFT_VISIBLE) {
                ((TrashTaskViewHolder) viewHolder).showLeftMenuAnimate();
            } else {
                ((TrashTaskViewHolder) viewHolder).showRightMenuAnimate();
            }
        }
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        return 0;
    }

}
