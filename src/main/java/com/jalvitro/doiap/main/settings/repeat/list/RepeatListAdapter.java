/*
 * Binds the repeat list rows and turns drag reordering into stored order changes. When a row is
 * dragged, onItemMove walks from the start position to the target one adjacent step at a time. At
 * each step, moveRepeatUpdate exchanges the seq values of the two neighbouring repeats and writes
 * both on the disk executor. A server sync is also scheduled through the shared main-thread
 * handler; each new swap cancels the pending sync, so a whole drag ends in one sync after the last
 * swap. canItemMove and getMovementFlags limit dragging to repeat rows and vertical moves.
 */
package com.jalvitro.doiap.main.settings.repeat.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Repeat;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.util.AppExecutors;

import java.util.Collections;
import java.util.List;

public class RepeatListAdapter extends SettingAdapter {

    /**
     * The handler is static, so every adapter instance shares its queue. handleMessage only clears
     * message 0, while the delayed sync below is posted as a callback.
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

    public RepeatListAdapter(LifecycleOwner lifecycleOwner, RepeatListViewModel viewModel) {
        super();

        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RepeatListItemData repeatListItemData = ((RepeatListViewModel) viewModel).getItemList().get(position);

        if (repeatListItemData.getValue() != null) {
            // Rows with a value are dispatched by enum name, and an unknown name makes valueOf
            // throw. Rows without a value use SettingAdapter's default binding.
            RepeatListViewModel.Value value = RepeatListViewModel.Value.valueOf(repeatListItemData.getValue());

            switch (value) {
                case REPEAT_ITEM:
                    ((RepeatViewHolder) holder).setData(repeatListItemData);
                    break;
            }
        }
        else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 두 반복 항목의 seq를 서로 바꾸어 저장하고, 1초 뒤 서버와 동기화한다.
     */
    public final void moveRepeatUpdate(Repeat destAlarmRepeat, Repeat srcAlarmRepeat) {
        // Swaps the two seq values in memory first, for example dest 1.0 and src 2.0 become dest
        // 2.0 and src 1.0. The persisted order then follows the new list order.
        double tempSeq = destAlarmRepeat.getSeq();
        destAlarmRepeat.setSeq(srcAlarmRepeat.getSeq());
        srcAlarmRepeat.setSeq(tempSeq);

        AppExecutors appExecutors = new AppExecutors();
        appExecutors.diskIO().execute(() -> {
            // seq 값이 겹치는 경우를 정리합니다.
            DataRepository repository = BaseApp.sharedInstance().getRepository();
            repository.updateRepeat(destAlarmRepeat, false);
            repository.updateRepeat(srcAlarmRepeat, false);
            // Duplicate seq values are cleaned up only after both updates are written, on the same
            // disk thread.
            repository.fixDuplicateRepeatSeq();
        });

        // Dropping every pending callback restarts the one second wait, so a drag over three rows
        // schedules three syncs but only the last one runs.
        syncHandler.removeCallbacksAndMessages(null);

        syncHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppExecutors().networkIO().execute(() -> FirebaseManager.sharedInstance().syncToServer());
            }
        }, 1000L);
    }

    /**
     * 아이템 이동시 사용할 index를 바꾸어 주어야 한다.
     */
    @Override
    public boolean onItemMove(int from, int to) {
        // Moving from 1 to 3 swaps items (1,2) and then (2,3), so the dragged item ends at 3 and
        // each neighbour it passes gets its seq exchanged. Every item passed over is cast to
        // RepeatListItemData.
        if (from < to) {
            for (int i = from; i < to; i++) {
                moveRepeatUpdate(((RepeatListItemData) viewModel.getItemList().get(i)).getRepeat(), ((RepeatListItemData) viewModel.getItemList().get(i + 1)).getRepeat());
                Collections.swap(viewModel.getItemList(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                moveRepeatUpdate(((RepeatListItemData) viewModel.getItemList().get(i)).getRepeat(), ((RepeatListItemData) viewModel.getItemList().get(i - 1)).getRepeat());
                Collections.swap(viewModel.getItemList(), i, i - 1);
            }
        }

        // A single notifyItemMoved covers the net result of all the adjacent swaps above.
        notifyItemMoved(from, to);

        return true;
    }

    @Override
    public boolean canItemMove(int from, int to) {
        List<RepeatListItemData> itemList = ((RepeatListViewModel) viewModel).getItemList();

        // The target must be inside the list and hold a Repeat, so rows without one can never
        // become drop positions.
        if (!(to >= 0 && to < itemList.size() && itemList.get(to).getRepeat() != null)) {
            return false;
        }

        return true;
    }

    /**
     * 아이템 drag를 허용하고 swipe는 막는다.
     */
    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Holders other than RepeatViewHolder get zero flags, so they can't be dragged; repeat
        // rows get up and down only, with no swipe.
        if (!(viewHolder instanceof RepeatViewHolder)) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }

        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }
}
