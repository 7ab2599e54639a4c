/*
 * Hosts the sort-options list and applies every choice made in it. onViewCreated builds the
 * fragment-scoped view model, registers this fragment as its listener and attaches a
 * PopupSortAdapter. Callbacks and dialog handlers write pref keys and post SET_FRESH_CONDITION on
 * the default EventBus so subscribers can refresh; the sort-changing paths also reload the view
 * model and redraw the list. Built-in sorts switch between choosing a type and, on a second tap,
 * choosing its direction from a popup menu. Custom sorting keeps four ranked conditions: a changed
 * pick at one rank resets the ranks below it, then opens a direction dialog for that rank.
 */
package com.jalvitro.doiap.main.tasks.popup.sort;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.ui.MessageEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class PopupSortFragment extends BaseSettingFragment implements PopupSortClickListener {
    public PopupSortViewModel viewModel;
    public PopupSortAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setTitle(getString(R.string.text_sort));

        // ViewModelProvider(this) scopes the view model to this fragment so it outlives
        // configuration changes; it must exist before the adapter, which takes it in its
        // constructor.
        viewModel = new ViewModelProvider(this).get(PopupSortViewModel.class);
        viewModel.setListener(this);

        adapter = new PopupSortAdapter(requireContext(), requireActivity(), viewModel);

        binding.recyclerSettings.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerSettings.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the items and redraws on every return to the screen, so settings changed while
        // it was hidden are shown.
        viewModel.reloadData();
        adapter.notifyDataSetChanged();
    }

    /*******************************************************************************************
     * PopupSortClickListener
     *******************************************************************************************/

    @Override
    public void taskSeparate(boolean isChecked) {
        // Turning separation off also clears move-to-bottom, matching the adapter, which only
        // enables that switch while separation is on.
        pref.put("isNoneTaskSeparate", isChecked ? 1 : 0);
        if (isChecked == false) {
            pref.put("isNoneTaskMoveBottom", 0);
        }
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));

        // No reload here; the list is redrawn after 250 ms so the move-to-bottom row picks up its
        // new enabled state and value.
        binding.recyclerSettings.postDelayed(() -> adapter.notifyDataSetChanged(), 250);
    }

    @Override
    public void taskMoveToBottom(boolean isChecked) {
        // Only stores the flag and notifies subscribers; the list itself is not redrawn.
        pref.put("isNoneTaskMoveBottom", isChecked ? 1 : 0);
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
    }

    @Override
    public void sortByChange(int sortType) {
        // -1 selects manual order: automatic sorting is switched off while isSortType keeps its
        // old value.
        if (sortType == -1) {
            // 재정렬하기
            pref.put("autoAlignment", 0);

            viewModel.reloadData();
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));

        } else {
            // Tapping the already-active type opens the direction menu instead; e.g. with
            // autoAlignment 1 and isSortType 3, sortType 3 opens the menu, while sortType 1
            // switches to created-date sorting and keeps the stored isAscending.
            if (pref.getInt("autoAlignment") == 1 && pref.getInt("isSortType") == sortType) {
                // 오름차순/내림차순 설정
                showAscendingPopupMenu(sortType);

            } else {
                // 이전 선택 목록이 다른 경우
                pref.put("autoAlignment", 1);
                pref.put("isSortType", sortType);

                viewModel.reloadData();
                adapter.notifyDataSetChanged();

                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
            }
        }
    }

    /**
     * Finds the list position of the row for sortType 0 to 4 and anchors a direction menu to it;
     * any other sortType, such as -10, matches no row and nothing is shown.
     */
    public final void showAscendingPopupMenu(int sortType) {
        // sortType에 맞는 Value 선택
        int index = -1;
        for (int i = 0; i < viewModel.getItemList().size(); i++) {
            SettingItemData item = (SettingItemData) viewModel.getItemList().get(i);
            if (item.getValue() == null) {
                continue;
            }

            PopupSortViewModel.Value value = PopupSortViewModel.Value.valueOf(item.getValue());
            if ((sortType == 0 && value == PopupSortViewModel.Value.SORT_BY_SCHEDULE_DATE)
                    || (sortType == 1 && value == PopupSortViewModel.Value.SORT_BY_CREATED)
                    || (sortType == 2 && value == PopupSortViewModel.Value.SORT_BY_MODIFIED)
                    || (sortType == 3 && value == PopupSortViewModel.Value.SORT_BY_ALPHABETICAL)
                    || (sortType == 4 && value == PopupSortViewModel.Value.SORT_BY_COLOR)) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return;
        }

        // Popup 표시하기
        View anchor = binding.recyclerSettings.getLayoutManager().findViewByPosition(index);
        if (anchor == null) {
            return;
        }

        Context popupMenuContext = new ContextThemeWrapper(requireContext(), R.style.PopupMenuTheme);
        PopupMenu popup = new PopupMenu(popupMenuContext, anchor, Gravity.END);
        // The item ids are the values stored in isAscending: id 1 is ascending and id 0
        // descending, matching the adapter's == 1 test, while the order arguments list ascending
        // first.
        popup.getMenu().add(Menu.NONE, 1, 0, getString(R.string.text_order_asc));
        popup.getMenu().add(Menu.NONE, 0, 1, getString(R.string.text_order_desc));

        popup.setOnMenuItemClickListener(item -> {
            pref.put("isAscending", item.getItemId());

            viewModel.reloadData();
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
            return true;
        });
        popup.show();
    }

    /**
     *
     * @param items
     * @param position
     * @return getSortCondition
     *  -1: 선택안함
     *  0: 할 일 날짜
     *  1: 생성된 날짜
     *  2: 수정된 날짜
     *  3: 가나다순
     *  4: 카테고리 순서대로
     *  5: 그룹 순서대로
     */
    public final int getSortCondition(String[] items, int position) {
        // Maps a chosen label back to its code by comparing it with the same string resources
        // createCustomSortItems used; null items, an out-of-range position, or an empty or unknown
        // label all give -1.
        if (items == null || items.length == 0 || position < 0 || position >= items.length) {
            return -1;
        }

        String item = items[position];
        if (TextUtils.isEmpty(item)) {
            return -1;

        } else if (TextUtils.equals(item, getString(R.string.text_order_by_schedule_date))) {
            return 0;

        } else if (TextUtils.equals(item, getString(R.string.text_order_by_created))) {
            return 1;

        } else if (TextUtils.equals(item, getString(R.string.text_order_by_modified))) {
            return 2;

        } else if (TextUtils.equals(item, getString(R.string.text_order_by_alphabetical))) {
            return 3;

        } else if (TextUtils.equals(item, getString(R.string.text_order_by_color))) {
            return 4;

        } else if (TextUtils.equals(item, getString(R.string.text_order_by_group))) {
            return 5;

        } else {
            return -1;
        }
    }

    /**
     * Builds the condition choices for one rank, leaving out codes already used by higher ranks as
     * checked below; a priority outside 1 to 4 gives an empty array.
     */
    public final String[] createCustomSortItems(int priority, int sortCondition1, int sortCondition2, int sortCondition3) {
        ArrayList<String> items = new ArrayList<>();

        // Rank 1 offers only codes 0, 4 and 5: schedule date, color and group.
        if (priority == 1) {
            items.add(getString(R.string.text_order_by_schedule_date));
            items.add(getString(R.string.text_order_by_color));
            items.add(getString(R.string.text_order_by_group));

        } else if (priority == 2) {
            // Rank 2 offers all six codes less whichever of 0, 4 or 5 rank 1 uses; e.g.
            // sortCondition1 = 4 gives schedule date, created, modified, alphabetical and group.
            if (sortCondition1 != 0) {
                items.add(getString(R.string.text_order_by_schedule_date));
            }
            items.add(getString(R.string.text_order_by_created));
            items.add(getString(R.string.text_order_by_modified));
            items.add(getString(R.string.text_order_by_alphabetical));
            if (sortCondition1 != 4) {
                items.add(getString(R.string.text_order_by_color));
            }
            if (sortCondition1 != 5) {
                items.add(getString(R.string.text_order_by_group));
            }

        } else if (priority == 3) {
            // A second condition of 1, 2 or 3 leaves rank 3 with no choices, the same case in
            // which the adapter dims the rank 3 title.
            if (sortCondition2 == 1 || sortCondition2 == 2 || sortCondition2 == 3) {
                return new String[]{};
            }

            // Otherwise codes used by rank 1 or 2 are dropped; e.g. sortCondition1 = 0 and
            // sortCondition2 = 5 leave created, modified, alphabetical and color.
            if (sortCondition1 != 0 && sortCondition2 != 0) {
                items.add(getString(R.string.text_order_by_schedule_date));
            }
            if (sortCondition1 != 1) {
                items.add(getString(R.string.text_order_by_created));
            }
            if (sortCondition1 != 2) {
                items.add(getString(R.string.text_order_by_modified));
            }
            if (sortCondition1 != 3) {
                items.add(getString(R.string.text_order_by_alphabetical));
            }
            if (sortCondition1 != 4 && sortCondition2 != 4) {
                items.add(getString(R.string.text_order_by_color));
            }
            if (sortCondition1 != 5 && sortCondition2 != 5) {
                items.add(getString(R.string.text_order_by_group));
            }

        } else if (priority == 4) {
            // Rank 4 is empty after a third condition of 1, 2 or 3; otherwise it offers created,
            // modified and alphabetical.
            if (sortCondition3 == 1 || sortCondition3 == 2 || sortCondition3 == 3) {
                return new String[]{};
            }

            items.add(getString(R.string.text_order_by_created));
            items.add(getString(R.string.text_order_by_modified));
            items.add(getString(R.string.text_order_by_alphabetical));
        }

        String[] result = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            result[i] = items.get(i);
        }
        return result;
    }

    /**
     * Opens the direction dialog for one custom rank; priority must be 1 to 4 because it indexes
     * ascendingKeys.
     */
    public final void showCustomSortAscendingOptions(int priority) {
        if (priority <= 0 || priority > 4) {
            return;
        }

        String[] ascendingKeys = new String[]{
                "sortOrderCondition1",
                "sortOrderCondition2",
                "sortOrderCondition3",
                "sortOrderCondition4"
        };
        String ascendingKey = ascendingKeys[priority - 1];

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme);
        builder.setNegativeButton(getString(R.string.text_cancel), null);
        builder.setTitle(getString(R.string.text_order));
        builder.setItems(R.array.custom_sort_ascending, (dialog, which) -> {
            // The first entry stores 1 and the second 0, the values getConditionString reads as
            // ascending and descending; any other index writes nothing but still refreshes.
            switch (which) {
                case 0:
                    pref.put(ascendingKey, 1); // 오름차순
                    break;
                case 1:
                    pref.put(ascendingKey, 0); // 내림차순
                    break;
            }
            viewModel.reloadData();
            adapter.notifyDataSetChanged();

            EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
        });
        builder.show();
    }

    @Override
    public void showConditionOptions(int priority) {
        // Current codes are captured before the dialog opens, so each handler compares the pick
        // against the value stored at that moment.
        int sortCondition1 = pref.getInt("sortCondition1");
        int sortCondition2 = pref.getInt("sortCondition2");
        int sortCondition3 = pref.getInt("sortCondition3");
        int sortCondition4 = pref.getInt("sortCondition4");
        // An empty array here gives a dialog with only the cancel button.
        String[] items = createCustomSortItems(priority, sortCondition1, sortCondition2, sortCondition3);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme);
        builder.setNegativeButton(getString(R.string.text_cancel), null);

        if (priority == 1) {
            builder.setTitle(getString(R.string.text_order_by_priority1));
            builder.setItems(items, (dialog, which) -> {
                int sortCondition = getSortCondition(items, which);
                // A changed rank 1 code resets ranks 2 to 4 to -1 with order 0, since their
                // offered choices depend on it; picking the same code keeps them.
                pref.put("sortCondition1", sortCondition);

                // 이전 선택과 다를 경우 하위 옵션 '선택안함' 처리
                if (sortCondition1 != sortCondition) {
                    pref.put("sortCondition2", -1);
                    pref.put("sortOrderCondition2", 0);
                    pref.put("sortCondition3", -1);
                    pref.put("sortOrderCondition3", 0);
                    pref.put("sortCondition4", -1);
                    pref.put("sortOrderCondition4", 0);
                }
                viewModel.reloadData();
                adapter.notifyDataSetChanged();

                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                // Each pick then opens the direction dialog for the same rank, after the list has
                // already been redrawn.
                showCustomSortAscendingOptions(priority);
            });

        } else if (priority == 2) {
            builder.setTitle(getString(R.string.text_order_by_priority2));
            builder.setItems(items, (dialog, which) -> {
                int sortCondition = getSortCondition(items, which);
                pref.put("sortCondition2", sortCondition);

                // 이전 선택과 다를 경우 하위 옵션 '선택안함' 처리
                if (sortCondition2 != sortCondition) {
                    pref.put("sortCondition3", -1);
                    pref.put("sortOrderCondition3", 0);
                    pref.put("sortCondition4", -1);
                    pref.put("sortOrderCondition4", 0);
                }
                viewModel.reloadData();
                adapter.notifyDataSetChanged();

                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                showCustomSortAscendingOptions(priority);
            });

        } else if (priority == 3) {
            builder.setTitle(getString(R.string.text_order_by_priority3));
            builder.setItems(items, (dialog, which) -> {
                int sortCondition = getSortCondition(items, which);
                pref.put("sortCondition3", sortCondition);

                // 이전 선택과 다를 경우 하위 옵션 '선택안함' 처리
                if (sortCondition3 != sortCondition) {
                    pref.put("sortCondition4", -1);
                    pref.put("sortOrderCondition4", 0);
                }
                viewModel.reloadData();
                adapter.notifyDataSetChanged();

                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                showCustomSortAscendingOptions(priority);
            });

        } else if (priority == 4) {
            builder.setTitle(getString(R.string.text_order_by_priority4));
            builder.setItems(items, (dialog, which) -> {
                int sortCondition = getSortCondition(items, which);
                // Rank 4 has no lower ranks to reset.
                pref.put("sortCondition4", sortCondition);

                viewModel.reloadData();
                adapter.notifyDataSetChanged();

                EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.SET_FRESH_CONDITION));
                showCustomSortAscendingOptions(priority);
            });
        }
        // A priority outside 1 to 4 shows the dialog with no title or items, only cancel.
        builder.show();
    }
}
