/*
 * Builds the in-app purchase row list from the remove-ads and tip product details and routes row
 * clicks to an IapClickListener. Setting either product rebuilds the list through reloadData, but
 * setting iapRadPurchasable does not. The purchasable flag should therefore be set before
 * setIapRadItem, or the row's label stays stale until IapAdapter rebinds it. With neither product
 * known, a single error row takes their place.
 */
package com.jalvitro.doiap.main.settings.iap;

import android.app.Application;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingItemData;
import com.jalvitro.doiap.main.settings.SettingViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.Setter;

public class IapViewModel extends SettingViewModel {
    public static enum Value {
        REMOVE_AD(1),
        TIP(2),
        RESTORE_PURCHASES_HISTORY(10),
        BILLING_CLIENT_ERROR(20);

        @Getter
        public final int value;

        Value(int value) {
            this.value = value;
        }
        /**
         * Linear search by number: valueOf(10) gives RESTORE_PURCHASES_HISTORY, and unassigned
         * numbers such as 3 return null.
         */
        public static Value valueOf(int value) { //리턴값 : Value
            for(Value e : Value.values()) {
                if(e.getValue() == value) return e;
            }
            return null;
        }
    }


    public List<SettingItemData> itemList;

    @Setter
    public IapClickListener listener;

    @Getter
    public ProductDetails iapRadItem;

    /**
     * Read by the remove-ads row at build time for its label and again at click time to decide
     * whether to start a purchase.
     */
    @Getter @Setter
    public boolean iapRadPurchasable = false;

    @Getter
    public ProductDetails iapTipItem;


    public IapViewModel(@NonNull Application application) {
        super(application);

        itemList = super.getItemList();

        reloadData();
    }


    public void setIapRadItem(ProductDetails iapItem) {
        this.iapRadItem = iapItem;

        reloadData();
    }

    public void setIapTipItem(ProductDetails iapItem) {
        this.iapTipItem = iapItem;

        reloadData();
    }

    /**
     * Strips one trailing " (...)" group, so "Remove ads (App)" becomes "Remove ads". The atomic
     * group keeps the lazy match from widening across earlier brackets, so "A (b) (c)" becomes "A
     * (b)", not "A". A null text throws inside the try and comes back as null.
     */
    public final String getBracketRemovedTitle(String text) {
        String removedTitle = text;
        try {
            Pattern pattern = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            removedTitle = matcher.replaceAll("");
        } catch (Exception ignore) { }

        return removedTitle;
    }

    public void reloadData() {
        // Guards against a null list from the superclass before clearing.
        if(itemList == null) itemList = new ArrayList<>();

        itemList.clear();

        // The error row has no listener, so tapping it does nothing.
        if(iapRadItem == null && iapTipItem == null) {
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                    .title(null)
                    .desc(context.getString(R.string.err_not_connect_server))
                    .extraTitle(null)
                    .value(Value.BILLING_CLIENT_ERROR.name())
                    .build());
        } else {
            if(iapRadItem != null) {
                itemList.add(SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_LABEL_RECT)
                        .title(getBracketRemovedTitle(iapRadItem.getTitle()))
                        .desc(iapRadItem.getDescription())
                        .extraTitle(iapRadPurchasable ? iapRadItem.getOneTimePurchaseOfferDetails().getFormattedPrice() : context.getString(R.string.text_purchased))
                        .value(Value.REMOVE_AD.name())
                        .listener(view -> {
                            // Checks the flag again at click time, so if it turns false after the
                            // list was built, the row stops starting purchases.
                            if(listener != null && iapRadPurchasable) listener.purchaseItem(iapRadItem);
                        })
                        .build());
            }

            if(iapTipItem != null) {
                itemList.add(SettingItemData.builder()
                        .type(CellConstant.SETTING_CELL.COMMON_LABEL_RECT)
                        .title(getBracketRemovedTitle(iapTipItem.getTitle()))
                        .desc(iapTipItem.getDescription())
                        .extraTitle(iapTipItem.getOneTimePurchaseOfferDetails().getFormattedPrice())
                        .value(Value.TIP.name())
                        .listener(view -> {
                            if(listener != null) listener.purchaseItem(iapTipItem);
                        })
                        .build());
            }
        }

        // The restore row is added whenever FlavorManager reports isPaid false, including after
        // the error row.
        if(!FlavorManager.sharedInstance().isPaid()) {
            itemList.add(SettingItemData.builder()
                    .type(CellConstant.SETTING_CELL.COMMON_LABEL)
                    .title(context.getString(R.string.text_restore_purchases))
                    .value(Value.RESTORE_PURCHASES_HISTORY.name())
                    .listener(view -> {
                        if(listener != null) listener.restorePurchases();
                    })
                    .build());
        }
    }
}
