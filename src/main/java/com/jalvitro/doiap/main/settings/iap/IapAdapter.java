/*
 * Binds the in-app purchase rows of IapViewModel, handling its two row types itself and passing
 * all others to SettingAdapter. For the remove-ads row, every bind recomputes the
 * price-or-purchased label and the dimmed state from the view model's current iapRadPurchasable
 * flag, because setting that flag does not rebuild the list.
 */
package com.jalvitro.doiap.main.settings.iap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.settings.SettingAdapter;
import com.jalvitro.doiap.main.settings.SettingItemData;

public class IapAdapter extends SettingAdapter {
    public IapAdapter(LifecycleOwner lifecycleOwner, IapViewModel viewModel) {
        super();

        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        // Tells RecyclerView that each item keeps the same id across data changes.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // These guards return without binding, so a position outside the list, such as 3 in a
        // three-row list, leaves the holder as it was.
        if(viewModel == null) return;
        if(viewModel.getItemList().isEmpty()) return;
        if(position < 0 || position >= viewModel.getItemList().size()) return;

        SettingItemData item = (SettingItemData) viewModel.getItemList().get(position);

        switch (item.getType()) {

            case COMMON_LABEL_RECT:

                if(holder instanceof CommonLabelRectViewHolder) {

                    CommonLabelRectViewHolder cellViewHolder = (CommonLabelRectViewHolder) holder;

                    boolean isAdFree = IapViewModel.Value.REMOVE_AD.name().equals(item.getValue());
                    boolean isPurchasable = ((IapViewModel) viewModel).isIapRadPurchasable();
                    // Only the remove-ads row is dimmed, and only once bought. For the tip row
                    // isAdFree is false, so it stays active; for remove-ads with iapRadPurchasable
                    // false, isDimm is true and the label becomes the purchased text.
                    boolean isDimm = isAdFree && !isPurchasable;

                    cellViewHolder.setData(item);

                    if(isAdFree && ((IapViewModel) viewModel).getIapRadItem() != null) {
                        // Writes the label into the shared SettingItemData before the second
                        // setData, so the list item itself keeps the updated text.
                        item.setExtraTitle(isPurchasable ? ((IapViewModel) viewModel).getIapRadItem().getOneTimePurchaseOfferDetails().getFormattedPrice() : cellViewHolder.itemView.getContext().getString(R.string.text_purchased));
                        cellViewHolder.setData(item);
                    }

                    cellViewHolder.setDimm(isDimm);
                }

                break;
            case COMMON_LABEL:

                if(holder instanceof CommonLabelViewHolder) {

                    CommonLabelViewHolder cellViewHolder = (CommonLabelViewHolder) holder;
                    cellViewHolder.setData(item);
                }

                break;
            default:
                super.onBindViewHolder(holder, position);
                break;
        }
    }
}
