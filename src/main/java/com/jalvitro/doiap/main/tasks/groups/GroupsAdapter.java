/*
 * Feeds a RecyclerView of task groups, turning each group into a phone tab, a tablet sidebar row,
 * a separator or a section header depending on its group ID and the screen size. The rows come
 * from groupList, set through replaceData, and highlighting follows selectedGroup, which a row
 * click or setSelectedGroup changes before redrawing every row and passing the group ID to
 * GroupsViewModel.changeGroup. On tablets, ItemTouchHelper callbacks arrive through the
 * SwipeDragListener methods and reorder the view model's group list by adjacent swaps of seq
 * values. Each swap is written to the repository on the disk executor, and one server sync runs a
 * second after the last swap.
 */
package com.jalvitro.doiap.main.tasks.groups;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.databinding.ItemCommonSeparatorBinding;
import com.jalvitro.databinding.ItemGroupSectionHeaderBinding;
import com.jalvitro.databinding.ItemGroupSidebarBinding;
import com.jalvitro.databinding.ItemGroupTabBinding;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Group;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.manager.PreferencesManager;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragCallback;
import com.jalvitro.doiap.main.tasks.todolist.SwipeDragListener;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.FontsLoader;
import com.jalvitro.doiap.main.util.ScreenUtils;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

public class GroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeDragListener {

    /**
     * View types chosen by getItemViewType; TYPE_ERROR is what a null row or a row with an empty
     * group ID gets.
     */
    public static final int TYPE_ERROR = 0;
    public static final int TYPE_GROUP_TAB = 1;
    public static final int TYPE_SEPARATOR = 2;
    public static final int TYPE_GROUP_SIDEBAR = 3;
    public static final int TYPE_SECTION_HEADER = 4;

    public Context context;

    /**
     * Rows currently shown; null until the first non-null list reaches setList, and getItemCount
     * reports 0 while it is null.
     */
    @Getter
    public List<Group> groupList;
    /**
     * Compared by group ID, not by reference, in both bind methods to decide highlighting; null
     * means no row is highlighted.
     */
    public Group selectedGroup;

    @Setter
    public GroupAddClickListener groupAddListener;
    @Setter
    public GroupLongClickListener groupLongClickListener;

    public final LifecycleOwner lifecycleOwner;
    public final GroupsViewModel viewModel;

    public GroupsAdapter(Context context, LifecycleOwner lifecycleOwner, GroupsViewModel viewModel) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        // Stable IDs come from getItemId, which hashes the group ID string, so a group keeps its
        // item ID across list replacements.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // The "GROUP_ID_USER_CREATED" marker row becomes a section header on tablets and a
        // separator on phones; any other valid group becomes a sidebar row on tablets and a tab on
        // phones.
        Group item = groupList.get(position);
        if (item == null || TextUtils.isEmpty(item.getGroupID())) {
            return TYPE_ERROR;
        }

        if (item.getGroupID().equals("GROUP_ID_USER_CREATED")) {
            if (ScreenUtils.isTabletScreen(context)) {
                return TYPE_SECTION_HEADER;
            }
            return TYPE_SEPARATOR;
        }

        if (ScreenUtils.isTabletScreen(context)) {
            return TYPE_GROUP_SIDEBAR;
        }

        return TYPE_GROUP_TAB;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated without attaching to the parent, because RecyclerView attaches
        // the holder's root itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_GROUP_TAB:
                ItemGroupTabBinding itemGroupTabBinding = DataBindingUtil.inflate(inflater, R.layout.item_group_tab, parent, false);
                return new GroupTabViewHolder(itemGroupTabBinding);

            case TYPE_SEPARATOR:
                ItemCommonSeparatorBinding itemSeparatorBinding = DataBindingUtil.inflate(inflater, R.layout.item_common_separator, parent, false);
                return new GroupSeparatorViewHolder(itemSeparatorBinding);

            case TYPE_GROUP_SIDEBAR:
                ItemGroupSidebarBinding itemGroupSidebarBinding = DataBindingUtil.inflate(inflater, R.layout.item_group_sidebar, parent, false);
                return new GroupSidebarViewHolder(itemGroupSidebarBinding);

            case TYPE_SECTION_HEADER:
                ItemGroupSectionHeaderBinding itemGroupSectionHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.item_group_section_header, parent, false);
                return new GroupSectionHeaderViewHolder(itemGroupSectionHeaderBinding);
        }

        // Reached for TYPE_ERROR and any view type not listed above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null group leaves the holder showing whatever it was last bound with.
        Group group = groupList.get(position);
        if (group == null) {
            return;
        }

        if (holder instanceof GroupTabViewHolder) {
            bindTabViewHolder((GroupTabViewHolder) holder, group, position);
        }

        if (holder instanceof GroupSidebarViewHolder) {
            bindSidebarViewHolder((GroupSidebarViewHolder) holder, group);
        }

        // Header and separator rows carry no group data; they only take the current theme's colors
        // and font.
        if (holder instanceof GroupSectionHeaderViewHolder) {
            ItemGroupSectionHeaderBinding binding = ((GroupSectionHeaderViewHolder) holder).binding;
            binding.separator.setBackgroundColor(ThemeUtil.Companion.getInstance().getTaskListSeparatorColor());
            binding.sectionTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.sectionTitle.setTextColor(ThemeUtil.Companion.getInstance().getGroupListCountTextColor());
        }

        if (holder instanceof GroupSeparatorViewHolder) {
            ((GroupSeparatorViewHolder) holder).binding.separator.setBackgroundColor(ThemeUtil.Companion.getInstance().getTaskListSeparatorColor());
        }
    }

    public final void bindTabViewHolder(GroupTabViewHolder holder, Group group, int position) {
        // A tab counts as selected when its group ID equals the selected group's ID.
        boolean curSelected;
        if (selectedGroup != null && selectedGroup.getGroupID().equals(group.getGroupID())) {
            curSelected = true;
        } else {
            curSelected = false;
        }

        ItemGroupTabBinding binding = holder.binding;

        // Both tab and sidebar rows share the single groupClickListener through data binding, so
        // every click goes through the same selection logic.
        binding.setGroup(group);
        binding.setListener(groupClickListener);

        // Visibility is reset on each bind because holders are recycled, and the add branch below
        // hides the title again.
        binding.groupTitle.setVisibility(View.VISIBLE);
        binding.groupTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
        binding.groupTitle.setTextSize(FontsLoader.sharedInstance().groupListTextSize());
        binding.groupTitle.setTextColor(ThemeUtil.Companion.getInstance().getGroupListTextColor(curSelected));
        binding.groupTitle.setBackground(ThemeUtil.Companion.getInstance().getSelectedGroupBackgroundDrawable(curSelected));

        binding.separator.setVisibility(View.VISIBLE);
        // The "GROUP_ID_ADD" row shows only the plus icon and drops any long-click handler a
        // recycled holder may still carry.
        if (group.getGroupID().equals("GROUP_ID_ADD")) {
            binding.ivAddGroup.setVisibility(View.VISIBLE);
            binding.groupTitle.setVisibility(View.GONE);
            binding.getRoot().setOnLongClickListener(null);

            // The plus icon is drawn white on a dark theme, or on the spring-style flavor at theme
            // index 2; otherwise the filter is cleared so a recycled holder does not keep an old
            // tint.
            if (ThemeUtil.Companion.getInstance().isDarkTheme() ||
                    (FlavorManager.sharedInstance().isSpringStyle() && ThemeUtil.Companion.getInstance().getThemeIndex() == 2)) {
                binding.ivAddGroup.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
            } else {
                binding.ivAddGroup.clearColorFilter();
            }

        } else {
            binding.ivAddGroup.setVisibility(View.GONE);
            binding.groupTitle.setVisibility(View.VISIBLE);
            // Returns true even with no listener set, so the long press is always consumed and
            // never also fires a click.
            binding.getRoot().setOnLongClickListener(view -> {
                if (groupLongClickListener != null) {
                    groupLongClickListener.onGroupLongClicked(group, view);
                }
                return true;
            });
        }

        // The underline is wrapped and tinted with the highlight color on every bind, so it
        // follows a theme change without recreating the holder.
        if (curSelected) {
            binding.selected.setVisibility(View.VISIBLE);
            int color = ThemeUtil.Companion.getInstance().getSelectedGroupHighlightColor();

            Drawable underline = DrawableCompat.wrap(AppCompatResources.getDrawable(BaseApp.sharedInstance(), R.drawable.group_under_line));
            DrawableCompat.setTint(underline, color);

            binding.selected.setImageDrawable(underline);
        } else {
            binding.selected.setVisibility(View.GONE);
        }

        binding.separator.setBackgroundColor(ThemeUtil.Companion.getInstance().getTaskListSeparatorColor());
        // Applies the data-binding variables set above within this bind pass, so the row is
        // measured with its new content.
        binding.executePendingBindings();
    }

    public final void bindSidebarViewHolder(GroupSidebarViewHolder holder, Group group) {
        boolean curSelected;
        if (selectedGroup != null && selectedGroup.getGroupID().equals(group.getGroupID())) {
            curSelected = true;
        } else {
            curSelected = false;
        }

        ItemGroupSidebarBinding binding = holder.binding;

        binding.setGroup(group);
        binding.setListener(groupClickListener);
        // Every sidebar row, including fixed groups, gets a long-click handler, unlike tabs where
        // the add row gets none.
        binding.getRoot().setOnLongClickListener(view -> {
            if (groupLongClickListener != null) {
                groupLongClickListener.onGroupLongClicked(group, view);
            }
            return true;
        });

        binding.groupTitle.setVisibility(View.VISIBLE);
        binding.groupTitle.setTypeface(FontsLoader.sharedInstance().getTypeface());
        binding.groupTitle.setTextSize(FontsLoader.sharedInstance().groupListTextSize());
        binding.groupTitle.setTextColor(ThemeUtil.Companion.getInstance().getGroupListTextColor(curSelected));
        // Sidebar rows show selection through the highlight view below, not through a title
        // background as tabs do.
        binding.groupTitle.setBackground(null);

        // The task count is shown unless the group is "GROUP_ID_DONE" or the "groupShowNumber"
        // preference is set to something other than 1; an unset preference reads as 1, so the
        // count is shown.
        if (!group.getGroupID().equals("GROUP_ID_DONE") &&
                PreferencesManager.sharedInstance().getInt("groupShowNumber", 1) == 1) {

            binding.taskCount.setVisibility(View.VISIBLE);
            binding.taskCount.setTypeface(FontsLoader.sharedInstance().getTypeface());
            binding.taskCount.setTextSize(FontsLoader.sharedInstance().groupListTextSize());
            binding.taskCount.setTextColor(ThemeUtil.Companion.getInstance().getGroupListCountTextColor());
        } else {
            binding.taskCount.setVisibility(View.GONE);
        }

        if (curSelected) {
            binding.selected.setVisibility(View.VISIBLE);
            binding.selected.setBackgroundColor(ThemeUtil.Companion.getInstance().getSelectedGroupHighlightColor());
        } else {
            binding.selected.setVisibility(View.GONE);
        }

        // The icon is tinted with the same color as the title, so it changes with the selection
        // state; a null icon clears the image view.
        int textColor = ThemeUtil.Companion.getInstance().getGroupListTextColor(curSelected);
        Drawable icon = group.getIconLabelDrawable();
        if (icon != null) {
            icon = DrawableCompat.wrap(icon);
            DrawableCompat.setTint(icon, textColor);
        }
        binding.ivIcon.setImageDrawable(icon);

        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public long getItemId(int position) {
        // Requires a non-null group with a non-null ID at every position.
        return groupList.get(position).getGroupID().hashCode();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Dragging only reorders on tablets; on phones the move is refused.
        if (!ScreenUtils.isTabletScreen(context)) {
            return false;
        }

        // A move is done as a chain of adjacent swaps: moving 2 to 5 swaps (2,3), (3,4), (4,5).
        // Each step also swaps the two groups' seq values, so the stored order follows the
        // on-screen order.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Group fromItem = viewModel.getGroupList().getValue().get(i);
                Group toItem = viewModel.getGroupList().getValue().get(i + 1);

                // equal sequence values would make the swap a no-op, so nudge one apart
                if (fromItem.getSeq() == toItem.getSeq()) {
                    toItem.setSeq(toItem.getSeq() + 0.001);
                }

                moveGroupUpdate(fromItem, toItem);

                // The list inside the view model's LiveData is changed in place and no new value
                // is set, so the adapter learns of the move only through notifyItemMoved below.
                Collections.swap(viewModel.getGroupList().getValue(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Group fromItem = viewModel.getGroupList().getValue().get(i);
                Group toItem = viewModel.getGroupList().getValue().get(i - 1);

                // Moving upward nudges fromItem instead: with both at 3.0, fromItem becomes 3.001
                // and, after moveGroupUpdate swaps, toItem holds 3.001 and fromItem 3.0.
                if (fromItem.getSeq() == toItem.getSeq()) {
                    fromItem.setSeq(fromItem.getSeq() + 0.001);
                }

                moveGroupUpdate(fromItem, toItem);

                Collections.swap(viewModel.getGroupList().getValue(), i, i - 1);
            }
        }
        // One notification covers the whole chain of swaps, since the net effect is a single item
        // moving from fromPosition to toPosition.
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public boolean canItemMove(int fromPosition, int toPosition) {
        if (!ScreenUtils.isTabletScreen(context)) {
            return false;
        }

        List<Group> itemList = viewModel.getGroupList().getValue();
        if (itemList == null) {
            return false;
        }

        Group from = itemList.get(fromPosition);
        Group to = itemList.get(toPosition);

        if (from != null && !from.getGroupID().equals("GROUP_ID_ALL") &&
                !from.getGroupID().equals("GROUP_ID_OVERDUE") &&
                !from.getGroupID().equals("GROUP_ID_TODAY") &&
                !from.getGroupID().equals("GROUP_ID_TOMORROW") &&
                !from.getGroupID().equals("GROUP_ID_DONE") &&
                !from.getGroupID().equals("GROUP_ID_ADD") &&
                !from.getGroupID().equals("GROUP_ID_USER_CREATED")) {

            if (to != null && !to.getGroupID().equals("GROUP_ID_ALL") &&
                    !to.getGroupID().equals("GROUP_ID_OVERDUE") &&
                    !to.getGroupID().equals("GROUP_ID_TODAY") &&
                    !to.getGroupID().equals("GROUP_ID_TOMORROW") &&
                    !to.getGroupID().equals("GROUP_ID_DONE") &&
                    !to.getGroupID().equals("GROUP_ID_ADD") &&
                    !to.getGroupID().equals("GROUP_ID_USER_CREATED")) {

                return true;
            }
        }

        return false;
    }

    /**
     * Every return path of getMovementFlags passes 0 as swipe flags, so swipes never reach this
     * method.
     */
    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position, SwipeDragCallback.ButtonsState buttonsState) {

    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // On tablets only sidebar holders of user groups get up and down drag; the section header
        // is excluded by its holder type and the fixed groups by ID.
        if (!ScreenUtils.isTabletScreen(context)) {
            return 0;
        }

        if (!(viewHolder instanceof GroupSidebarViewHolder)) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        // Looks the holder up by adapter position in the view model's list, the same list
        // onItemMove swaps.
        String groupID = viewModel.getGroupList().getValue().get(viewHolder.getAdapterPosition()).getGroupID();

        if (groupID.equals("GROUP_ID_ALL") ||
                groupID.equals("GROUP_ID_OVERDUE") ||
                groupID.equals("GROUP_ID_TODAY") ||
                groupID.equals("GROUP_ID_TOMORROW") ||
                groupID.equals("GROUP_ID_DONE") ||
                groupID.equals("GROUP_ID_ADD")) {

            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    public interface GroupItemClickListener {

        void onGroupClicked(Group group);
    }

    public GroupItemClickListener groupClickListener = new GroupItemClickListener() {
        @Override
        public void onGroupClicked(Group group) {
            // Clicks are ignored until a group has been selected, and a click on the group already
            // selected does nothing.
            if (selectedGroup != null && selectedGroup.getGroupID() != null && !selectedGroup.getGroupID().equals(group.getGroupID())) {
                // The add row only asks the listener to add a group; the selection stays as it
                // was.
                if (group.getGroupID().equals("GROUP_ID_ADD")) {
                    if (groupAddListener != null) {
                        groupAddListener.onAddGroup();
                    }
                } else {
                    selectedGroup = group;

                    synchronized (GroupsAdapter.this) {
                        // A full refresh is used because both the old and the new selected rows
                        // change appearance; it takes the same lock as setSelectedGroup.
                        notifyDataSetChanged();
                    }
                    viewModel.changeGroup(group.getGroupID());
                }
            }
        }
    };

    /**
     * Shared by all adapter instances and runs on the main thread; moveGroupUpdate uses it to
     * delay the server sync, and a what of 0 just clears other queued what-0 messages.
     */
    public static final Handler syncHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    removeMessages(0);
                    break;
            }
        }
    };

    /**
     * Swaps the two groups' seq values in memory, then writes both groups on the disk executor
     * with false as the second argument.
     */
    private void moveGroupUpdate(Group fromItem, Group toItem) {
        double tmp = fromItem.getSeq();
        fromItem.setSeq(toItem.getSeq());
        toItem.setSeq(tmp);

        new AppExecutors().diskIO().execute(() -> {
            DataRepository repository = BaseApp.sharedInstance().getRepository();
            repository.updateGroupToSync(fromItem, false);
            repository.updateGroupToSync(toItem, false);
        });

        // debounce the server sync while the user keeps dragging
        syncHandler.removeCallbacksAndMessages(null);
        // Each call cancels the pending sync and restarts the 1000 ms delay, so a drag across five
        // rows makes five disk writes of pairs but only one syncToServer, run on the network
        // executor a second after the last swap.
        syncHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppExecutors().networkIO().execute(() -> {
                    FirebaseManager.sharedInstance().syncToServer();
                });
            }
        }, 1000);
    }

    /**
     * --------  Public methods  --------
     */

    public void replaceData(List<Group> groupList) {
        // Takes the caller's list object as is, so later changes to it show in the adapter only
        // after a notify.
        setList(groupList);
    }

    public void setSelectedGroup(Group selectedGroup) {
        // Unlike a row click, this always sets the selection and fires changeGroup, even for the
        // group already selected; the group must not be null.
        this.selectedGroup = selectedGroup;

        synchronized (this) {
            notifyDataSetChanged();
        }

        viewModel.changeGroup(selectedGroup.getGroupID());
    }

    private void setList(List<Group> groupList) {
        // A null list is ignored and the current rows stay. The first list is reported as an
        // insert of its whole range from 0, and any later list as a full refresh.
        if (groupList == null) {
            return;
        }
        if (this.groupList == null) {
            this.groupList = groupList;
            notifyItemRangeInserted(0, groupList.size());
        } else {
            this.groupList = groupList;
            notifyDataSetChanged();
        }
    }

    /**
     * Each holder keeps its binding so the bind methods reach the row's views directly.
     */
    public static class GroupTabViewHolder extends RecyclerView.ViewHolder {

        public final ItemGroupTabBinding binding;

        public GroupTabViewHolder(ItemGroupTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GroupSidebarViewHolder extends RecyclerView.ViewHolder {

        public final ItemGroupSidebarBinding binding;

        public GroupSidebarViewHolder(ItemGroupSidebarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GroupSeparatorViewHolder extends RecyclerView.ViewHolder {

        public final ItemCommonSeparatorBinding binding;

        public GroupSeparatorViewHolder(ItemCommonSeparatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class GroupSectionHeaderViewHolder extends RecyclerView.ViewHolder {

        public final ItemGroupSectionHeaderBinding binding;

        public GroupSectionHeaderViewHolder(ItemGroupSectionHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called when the add row is clicked, instead of changing the selection.
     */
    public interface GroupAddClickListener {
        public void onAddGroup();
    }

    /**
     * Receives the long-pressed group and its row view.
     */
    public interface GroupLongClickListener {
        public void onGroupLongClicked(Group group, View view);
    }
}
