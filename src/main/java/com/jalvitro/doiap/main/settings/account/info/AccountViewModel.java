/*
 * Builds the account settings row list in three parts. reloadData rebuilds the fixed top rows
 * (email, change email, change or reset password) and the bottom rows (sign-out, delete account),
 * then calls reloadDevice. reloadDevice fetches the registered devices asynchronously and refills
 * the shared itemList as top, then an optional device section, then bottom. It then posts an Event
 * of 1 so the observer can refresh the adapter. Each row's click calls the optional
 * AccountClickListener, and the row's value string tells the adapter how to bind it.
 */
package com.jalvitro.doiap.main.settings.account.info;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.manager.firebase.FirebaseManager;
import com.jalvitro.doiap.main.settings.CellConstant;
import com.jalvitro.doiap.main.settings.SettingViewModel;
import com.jalvitro.doiap.main.ui.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

public class AccountViewModel extends SettingViewModel {

  /**
   * Rows store a constant's name, not its number, as their value string.
   */
  public enum Value {

    EMAIL(1),
    EMAIL_CHANGE(2),
    PASSWORD_CHANGE(3),
    PASSWORD_RESET(4),
    SIGN_OUT(5),
    DELETE_ACCOUNT(6),
    DEVICE_INFO(7);

    public final int value;

    /**
     * 생성자
     * @param int value
     */
    Value(int value) {
      this.value = value;
    }

    /**
     * value 값에 해당하는 enum 반환
     * @param int value
     * @return Value
     */
    public static Value valueOf(int value) {
      // A linear scan over the constants: valueOf(3) gives PASSWORD_CHANGE, and an unmatched
      // number such as 8 falls through to null.
      for (Value v : values()) {
        if (v.getValue() == value) {
          return v;
        }
      }

      return null;
    }

    public int getValue() {
      return this.value;
    }

  }

  /**
   * Wrapped in a one-shot Event, so each load result is handled once; 1 means the list was
   * rebuilt.
   */
  @Getter
  public MutableLiveData<Event<Integer>> dataLoadEvent = new MutableLiveData<>();

  public List<AccountItemData> topList;
  public List<AccountItemData> deviceList;
  public List<AccountItemData> bottomList;
  public List<AccountItemData> itemList;
  /**
   * May be null; every click lambda checks it before calling.
   */
  @Setter
  public AccountClickListener listener;

  /**
   * 생성자
   * list 초기화
   * @param Application application
   */
  public AccountViewModel(@NonNull Application application) {
    super(application);

    // An unchecked cast that keeps the same list object the base class returns, so later clear and
    // addAll calls are what the adapter sees.
    itemList = (List<AccountItemData>)super.getItemList();
  }

  /**
   * 등록된 디바이스 목록 조회
   * 각 list 데이터 구성 및 view 업데이트
   */
  public void reloadDevice() {
    deviceList = new ArrayList<>();
    final AccountViewModel me = this;
    // The callback runs later and reads topList and bottomList as they are at that time, so
    // reloadData must have set them first.
    FirebaseManager.sharedInstance().registeredDeviceListCallback(result -> {
      // The list is cleared in place instead of replaced, so the shared reference the adapter
      // reads stays the same.
      me.itemList.clear();

      me.itemList.addAll(me.topList);
      // With no devices the list is just top plus bottom; with two devices it is 4 top rows +
      // blank + section + 2 devices + 4 bottom rows, 12 in all.
      if(result.size() > 0) {
        me.itemList.add(AccountItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(20).build());
        me.itemList.add(AccountItemData.builder().type(CellConstant.SETTING_CELL.SECTION).title(me.context.getString(R.string.text_signed_device_list)).build());

        me.deviceList.clear();
        for(Map<String, Object> deviceInfo : result) {
          // The DEVICE_INFO name sends these rows to the adapter's device branch, which reads the
          // map set just below.
          AccountItemData.AccountItemDataBuilder builder = AccountItemData.builder()
          .type(CellConstant.SETTING_CELL.COMMON_LABEL_RECT)
          .value(AccountViewModel.Value.DEVICE_INFO.name());

          AccountItemData data = builder.build();
          data.setDeviceInfo(deviceInfo);
          // The lambda captures this device's map, so a tap passes that device's uid to signOut.
          data.setListener(view -> {
            if(me.listener != null) {
              me.listener.signOut(deviceInfo.get("uid").toString());
            }
          });
          me.deviceList.add(data);
        }

        me.itemList.addAll(me.deviceList);
      }

      me.itemList.addAll(me.bottomList);

      // LiveData setValue must run on the main thread, so this callback is expected to arrive
      // there.
      me.dataLoadEvent.setValue(new Event<>(1));
    });
  }

  /**
   * 각 list 데이터 생성
   * 이후 디바이스 목록 reload 및 view 업데이트
   */
  public void reloadData() {
    // [S] 상위 리스트
    topList = new ArrayList<>();

    // [S] email column
    {
      // No title is set here; the adapter builds it from the signed-in email at bind time.
      AccountItemData.AccountItemDataBuilder emailSectionBuilder = AccountItemData.builder()
      .type(CellConstant.SETTING_CELL.SECTION)
      .value(Value.EMAIL.name());
      topList.add(emailSectionBuilder.build());

      AccountItemData.AccountItemDataBuilder emailChangeBuilder = AccountItemData.builder()
      .type(CellConstant.SETTING_CELL.COMMON_ARROW)
      .title(context.getString(R.string.text_change_email))
      .value(Value.EMAIL_CHANGE.name())
      .listener(view -> {
        // Inside these lambdas, this is the view model, so the listener is read at click time, not
        // at build time.
        if(this.listener != null) {
          this.listener.changeEmail();
        }
      });
      topList.add(emailChangeBuilder.build());
    }
    // [E] email column

    // [S] password column
    {
      AccountItemData.AccountItemDataBuilder passwordChangeBuilder = AccountItemData.builder()
      .type(CellConstant.SETTING_CELL.COMMON_ARROW)
      .title(context.getString(R.string.text_change_password))
      .value(Value.PASSWORD_CHANGE.name())
      .listener(view -> {
        if(this.listener != null) {
          this.listener.changePassword();
        }
      });
      topList.add(passwordChangeBuilder.build());

      AccountItemData.AccountItemDataBuilder passwordResetBuilder = AccountItemData.builder()
      .type(CellConstant.SETTING_CELL.COMMON_ARROW)
      .title(context.getString(R.string.text_reset_password))
      .value(Value.PASSWORD_RESET.name())
      .listener(view -> {
        if(this.listener != null) {
          this.listener.resetPassword();
        }
      });
      topList.add(passwordResetBuilder.build());
    }
    // [E] password column
    // [E] 상위 리스트

    // [S] 하위 리스트
    bottomList = new ArrayList<>();

    // [S] signout button
    {
      // Blank rows act as spacers, 40 above sign-out and 20 above delete.
      AccountItemData.AccountItemDataBuilder blankBuilder = AccountItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(40);
      bottomList.add(blankBuilder.build());

      AccountItemData.AccountItemDataBuilder signoutBuilder = AccountItemData.builder()
      .type(CellConstant.SETTING_CELL.CENTER_BUTTON)
      .title(context.getString(R.string.text_signout))
      .value(Value.SIGN_OUT.name())
      .listener(view -> {
        if(this.listener != null) {
          // The sign-out button passes this install's own UUID, the same id the adapter compares
          // with to mark the current device.
          this.listener.signOut(BaseApp.sharedInstance().getRepository().getUUID());
        }
      });
      bottomList.add(signoutBuilder.build());
    }
    // [E] signout button

    // [S] account delete
    {
      bottomList.add(AccountItemData.builder().type(CellConstant.SETTING_CELL.BLANK).height(20).build());

      AccountItemData.AccountItemDataBuilder deleteAccountBuilder = AccountItemData.builder()
      .type(CellConstant.SETTING_CELL.CENTER_BUTTON)
      .title(context.getString(R.string.text_account_delete))
      .value(Value.DELETE_ACCOUNT.name())
      .listener(view -> {
        if(this.listener != null) {
          this.listener.deleteAccount();
        }
      });
      bottomList.add(deleteAccountBuilder.build());
    }
    // [E] account delete
    // [E] 하위 리스트

    reloadDevice();
  }

}
