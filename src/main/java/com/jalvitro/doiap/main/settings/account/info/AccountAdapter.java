/*
 * Binds the account settings rows to their holders. Each row's value string is the name of an
 * AccountViewModel.Value constant, and that constant picks which holder cast and what extra setup
 * applies. The email row gets its title from the signed-in email, and each device row gets its
 * text from its device map. Rows with no value, such as blanks and titled sections, go to the base
 * adapter. The row list is read straight from the view model, so after it rebuilds the list the
 * fragment only needs to call notifyDataSetChanged.
 */
package com.jalvitro.doiap.main.settings.account.info;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.SettingAdapter;

import java.util.Map;

public class AccountAdapter extends SettingAdapter {

  /**
   * Used at bind time for string and color lookups, so it must stay valid while rows are bound.
   */
  public Context context;

  /**
   * 생성자
   * @param Context context
   * @param LifecycleOwner lifecycleOwner
   * @param AccountViewModel viewModel
   */
  public AccountAdapter(Context context, LifecycleOwner lifecycleOwner, AccountViewModel viewModel) {
    this.context = context;
    this.lifecycleOwner = lifecycleOwner;
    this.viewModel = viewModel;
    // With stable ids, RecyclerView matches rows by item id across full data-set changes.
    setHasStableIds(true);
  }

  /**
   * binding view holder
   * 각 type별 holder에 viewmodel data바인딩 처리
   * @override
   * @param RecyclerView.ViewHolder holder
   * @param int position
   */
  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The position indexes the view model's shared list, so every entry there must be an
    // AccountItemData.
    AccountItemData itemData = (AccountItemData)viewModel.getItemList().get(position);
    if(itemData.getValue() != null) {
      // The value holds a constant name such as "SIGN_OUT", so this is the enum's built-in name
      // lookup, which throws on an unknown name; it is not the numeric valueOf(int).
      AccountViewModel.Value value = AccountViewModel.Value.valueOf(itemData.getValue());

      switch(value) {
      case EMAIL:
        itemData.setTitle(String.format("%s(%s)", context.getString(R.string.text_account), FirebaseManager.sharedInstance().getEmail()));
        ((CommonSectionViewHolder)holder).setData(itemData);
        break;
      case EMAIL_CHANGE:
        CommonArrowViewHolder changeEmailHolder = (CommonArrowViewHolder)holder;
        changeEmailHolder.setData(itemData);
        break;
      case PASSWORD_CHANGE:
        CommonArrowViewHolder changePassHolder = (CommonArrowViewHolder)holder;
        changePassHolder.setData(itemData);
        break;
      case PASSWORD_RESET:
        CommonArrowViewHolder passResetHolder = (CommonArrowViewHolder)holder;
        passResetHolder.setData(itemData);
        break;
      case SIGN_OUT:
        CenterButtonViewHolder navigationBtnHolder = (CenterButtonViewHolder)holder;
        navigationBtnHolder.setData(itemData);
        // Sign-out and delete share the centered button holder and differ only in color: blue
        // here, red below.
        navigationBtnHolder.setButtonColor(context.getColor(R.color.color_blue));
        break;
      case DELETE_ACCOUNT:
        CenterButtonViewHolder redButtonHolder = (CenterButtonViewHolder)holder;
        redButtonHolder.setData(itemData);
        redButtonHolder.setButtonColor(context.getColor(R.color.color_red));
        break;
      case DEVICE_INFO:
        Map<String, Object> deviceInfo = itemData.getDeviceInfo();
        CommonLabelRectViewHolder commonRectViewHolder = (CommonLabelRectViewHolder)holder;
        // The device map must hold "name", "uid" and "model", because a missing key makes toString
        // fail on null.
        itemData.setTitle(deviceInfo.get("name").toString());

        // A device whose uid equals this install's UUID is the current one, so it gets the
        // current-device note and no sign-out label; any other device shows the sign-out label as
        // its extra title.
        if(deviceInfo.get("uid").toString().equals(BaseApp.sharedInstance().getRepository().getUUID())) {
          itemData.setDesc(String.format("%s (%s)", deviceInfo.get("model").toString(), context.getString(R.string.text_current_conn_device)));
          itemData.setExtraTitle(null);
        } else {
          itemData.setDesc(deviceInfo.get("model").toString());
          itemData.setExtraTitle(context.getString(R.string.text_signout_device));
        }
        commonRectViewHolder.setData(itemData);
        commonRectViewHolder.setClickListenerRange(itemData, true);
        break;
      default:
        break;
      }
    } else {
      // Value-less rows such as blanks and sections keep the base adapter's binding.
      super.onBindViewHolder(holder, position);
    }
  }
}
