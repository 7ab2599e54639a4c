/*
 * Binds and reorders the task colors shown on the color order settings page. Rows whose value is
 * DESCRIPTION or COLOR_ITEM are bound here, and rows with no value fall back to SettingAdapter. A
 * drag moves the row one neighbour at a time. Each step swaps the two colors' sort numbers, saves
 * both on the disk executor, and swaps the two entries in the view model's list, so the screen
 * order and the stored order stay in step. A shared main-thread handler collapses the delayed
 * COLOR_CHANGED broadcasts into one, sent a second after the last swap.
 */
package com.jalvitro.doiap.main.settings.task.color;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.data.DataRepository;
import com.jalvitro.doiap.main.data.entity.Color;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.ThemeUtil;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 태스크 컬러 설정 페이지 어답터
 */
public class ColorOrderAdapter extends SettingAdapter {
    public Context context;
    /**
     * Static, so every adapter instance shares one pending debounce. handleMessage only drops
     * queued what-0 messages; the debounce itself runs through posted Runnables.
     */
    public static final Handler syncHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    removeMessages(0);
                    break;
            };

        }
    };


    public ColorOrderAdapter(Context context, LifecycleOwner lifecycleOwner, ColorOrderViewModel viewModel){
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorOrderItemData data = (ColorOrderItemData) viewModel.getItemList().get(position);

        if(data.getValue() != null){
            // This is the enum's built-in name lookup on the row's value string, not the int
            // overload below, so the string must be exactly DESCRIPTION or COLOR_ITEM.
            switch(ColorOrderViewModel.Value.valueOf(data.getValue())) {
                case DESCRIPTION: {
                    CommonTextViewHolder textHolder = (CommonTextViewHolder) holder;
                    textHolder.setData(data);
                    textHolder.setAlignStart(0);

                    break;
                }
                case COLOR_ITEM: {
                    ColorOrderViewHolder colorHolder = (ColorOrderViewHolder) holder;
                    colorHolder.setData(data);

                    // The entity's color number, not a resource id, is passed to ThemeUtil to
                    // build the preview label.
                    int colorPos = data.getColor().getColor();
                    Drawable drawablePreview = ThemeUtil.Companion.getInstance().getTaskColorLabel(context, 1, colorPos);
                    colorHolder.binding.viewPreview.setBackground(drawablePreview);

                    // The else branch clears the filter because a recycled holder may still carry
                    // the white tint from an earlier bind in the dark theme.
                    if(ThemeUtil.Companion.getInstance().isDarkTheme()){
                        colorHolder.binding.ivColorSort.setColorFilter(ContextCompat.getColor(context, R.color.color_white));
                    }else{
                        colorHolder.binding.ivColorSort.clearColorFilter();
                    }
                    break;
                }
            }
        }else{
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 데이터 베이스 업데이트
     * @param color1
     * @param color2
     */
    public final void moveColorUpdate(Color color1, Color color2){
        // The sort numbers are swapped in memory before the background write, so the list's
        // objects already hold the new order. For example, sorts 3 and 4 become 4 and 3.
        int tmp = color1.getColorSort();
        color1.setColorSort(color2.getColorSort());
        color2.setColorSort(tmp);

        new AppExecutors().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DataRepository repository = BaseApp.sharedInstance().getRepository();

                repository.updateColorToSync(color1, false);
                repository.updateColorToSync(color2, false);
            }
        });

        // Clearing every pending callback restarts the one-second wait on each swap. A drag across
        // five rows therefore leaves only one delayed COLOR_CHANGED post, which is sent from the
        // network executor.
        syncHandler.removeCallbacksAndMessages(null);
        syncHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AppExecutors().networkIO().execute(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.COLOR_CHANGED));
                    }
                });
            }
        }, 1000);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A drag from 2 to 5 runs swaps (2,3), (3,4) and (4,5), carrying the dragged color down
        // one slot per step. Each step saves the sort swap and then swaps the list entries, so the
        // next get(i + 1) sees the moved row.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                moveColorUpdate(((ColorOrderItemData) viewModel.getItemList().get(i)).getColor(),
                        ((ColorOrderItemData) viewModel.getItemList().get(i + 1)).getColor());

                Collections.swap(viewModel.getItemList(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                moveColorUpdate(((ColorOrderItemData) viewModel.getItemList().get(i)).getColor(),
                        ((ColorOrderItemData) viewModel.getItemList().get(i - 1)).getColor());

                Collections.swap(viewModel.getItemList(), i, i - 1);
            }
        }

        // This immediate COLOR_CHANGED is sent on top of the delayed one queued by
        // moveColorUpdate. notifyItemMoved then animates the single move instead of rebinding the
        // whole list.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.COLOR_CHANGED));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean canItemMove(int fromPosition, int toPosition) {
        boolean canMove = true;
        List<?> itemList = viewModel.getItemList();

        if (itemList == null) return false;

        ColorOrderItemData data1 = (ColorOrderItemData) itemList.get(fromPosition);
        ColorOrderItemData data2 = (ColorOrderItemData) itemList.get(toPosition);

        // A row without a color, such as the description row, can be neither the source nor the
        // target of a move.
        if (data1.getColor() == null)
            canMove = false;
        else {
            if (data2.getColor() == null)
                canMove = false;
            else {
                Color color1 = data1.getColor();
                Color color2 = data2.getColor();

                // 디폴트 색상은 움직일 수 없습니다.
                if(color1.getColor() == 8 || color2.getColor() == 8){
                   return  false;
                }

                // Two rows with the same color number also refuse the move; any other pair is
                // allowed.
                canMove = color1.getColor() != color2.getColor();
            }
        }

        return canMove;
    }

    @Override
    public int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Only COLOR_ITEM rows in a ColorOrderViewHolder get up and down drag flags. Swipe is
        // never enabled, and every other row gets no flags at all.
        if(viewHolder instanceof ColorOrderViewHolder){
            SettingItemData itemData = (SettingItemData) viewModel.getItemList().get(viewHolder.getAdapterPosition());

            if(itemData.getValue().equals(ColorOrderViewModel.Value.COLOR_ITEM.name())){
                return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }else{
                return ItemTouchHelper.Callback.makeMovementFlags(0,0);
            }
        }else {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
    }

}
