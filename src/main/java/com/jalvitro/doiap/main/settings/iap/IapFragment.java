/*
 * Runs the in-app purchase settings screen. It connects a billing client, asks the store for
 * details of the ad-removal and tip products, and passes them to IapViewModel so IapAdapter can
 * list them. A row tap reaches purchaseItem, which shows a confirm dialog and launches the billing
 * flow. Results come back through onPurchasesUpdated and handlePurchase: an ad-removal purchase is
 * checked by a receipt server before it is acknowledged and recorded under the "rad" preference,
 * and a tip purchase is consumed at once. restorePurchases re-reads owned purchases and
 * re-verifies the ad-removal one, and the "rad" preference is the shared state that marks that row
 * as bought.
 */
package com.jalvitro.doiap.main.settings.iap;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvitro.doiap.R;
import com.jalvitro.doiap.main.ad.BannerAdManager;
import com.jalvitro.doiap.main.base.BaseApp;
import com.jalvitro.doiap.main.base.BaseSettingFragment;
import com.jalvitro.doiap.main.manager.FlavorManager;
import com.jalvitro.doiap.main.ui.MessageEvent;
import com.jalvitro.doiap.main.util.AES256Chiper;
import com.jalvitro.doiap.main.util.AppExecutors;
import com.jalvitro.doiap.main.util.DLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the row-click listener for the adapter and as the billing client's purchase listener,
 * so user taps and store results both land in this class.
 */
public class IapFragment extends BaseSettingFragment implements IapClickListener, PurchasesUpdatedListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates binding, which the lines below configure; the root of that
        // binding is what this method returns.
        super.onCreateView(inflater, container, savedInstanceState);

        binding.setTitle(getString(R.string.text_in_app_purchases));
        // Supplies the networkIO executor used for receipt requests and the mainThread executor
        // used for toasts.
        executors = new AppExecutors();

        // The view model is scoped to this fragment and gets this fragment as its click listener,
        // which is how list rows reach purchaseItem and restorePurchases.
        viewModel = new ViewModelProvider(this).get(IapViewModel.class);
        viewModel.setListener(this);
        // The adapter reads its rows from the same view model that the billing callbacks below
        // fill in.
        adapter = new IapAdapter(requireActivity(), viewModel);

        binding.recyclerSettings.setAdapter(adapter);
        binding.recyclerSettings.setItemAnimator(new DefaultItemAnimator());

        if (fragmentDelegate != null) fragmentDelegate.fragmentViewCreated(this);
        
        // BillingClient 초기화
        initBillingProcessor();
        
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the rows each time the screen returns, so a purchase state recorded while away
        // is shown.
        if (viewModel != null) viewModel.reloadData();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Clears the product items and drops the view model, adapter and billing client, so
        // callbacks that arrive later hit their null or isAdded checks and do nothing.
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.setIapRadItem(null);
            viewModel.setIapTipItem(null);
            viewModel = null;
        }
        // Closes the store connection before the reference is dropped; the next purchase or
        // restore attempt builds a fresh client through initBillingProcessor.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        adapter = null;
        fragmentDelegate = null;
    }

    // custom
    public BillingClient billingClient;
    /**
     * Both product IDs are read once when the class loads and are held encoded; each use passes
     * them through AES256Chiper.AES_Decode before comparing them with store IDs.
     */
    public static final String PRODUCT_REMOVE_AD = FlavorManager.sharedInstance().getIapRadItemID();
    public static final String PRODUCT_TIP = FlavorManager.sharedInstance().getIapTipItemID();
    public AppExecutors executors;

    public IapViewModel viewModel;

    /**
     * Kept as fields so the acknowledge and consume calls made later from other methods reuse the
     * listeners built in initBillingProcessor.
     */
    public AcknowledgePurchaseResponseListener radItemAcknowledgeListener;
    public ConsumeResponseListener tipItemConsumeListener;

    /**
     * Builds the response listeners and a new BillingClient, then starts the connection; only a
     * successful setup goes on to query product details. showPurchaseDialog and
     * queryPurchaseHistory call it again when the client is missing or not ready, which replaces
     * the billingClient field.
     */
    private void initBillingProcessor() {
        // IAP 구매에 대한 처리
        final AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
            // Called after a verified ad-removal purchase has been recorded by handleResponse.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                DLog.d("IapFragment - Purchase acknowledged successfully");
            } else {
                DLog.d("IapFragment - Failed to acknowledge purchase: " + billingResult.getDebugMessage());

                // A failed acknowledgement undoes the recording: the stored proof is emptied and
                // the row can be bought again.
                pref.put("rad", "");
                setIapRadPurchasable(true);
            }
        };
        this.radItemAcknowledgeListener = acknowledgePurchaseResponseListener;

        // 팁 아이템은 바로 소진
        final ConsumeResponseListener consumeResponseListener = (billingResult, purchaseToken) -> {

        };
        this.tipItemConsumeListener = consumeResponseListener;

        // Pending one-time purchases must be enabled for the billing client to build; a pending
        // purchase is later skipped by handlePurchase until it reaches the PURCHASED state.
        PendingPurchasesParams params = PendingPurchasesParams.newBuilder()
                .enableOneTimeProducts()
                .build();

        // Registering this fragment as listener sends every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(requireContext())
                .setListener(this)
                .enablePendingPurchases(params)
                .build();

        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                DLog.d("IapFragment - onBillingSetupFinished: " + billingResult.getResponseCode());
                // 0 is the OK response code, so only a working connection leads to the product
                // query.
                if (billingResult.getResponseCode() == 0) {
                    queryInAppPurchaseItemList();
                } else {
                    DLog.d("IapFragment - Billing setup failed: " + billingResult.getDebugMessage());
                    handleError();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection empties the product rows; no reconnect is tried here, so the
                // rows stay empty until a purchase or restore attempt rebuilds the client.
                handleError();
            }
        });
    }

    /**
     * When the client is missing or not connected, this only starts a new connection and returns
     * without a dialog, so the user has to tap again once setup has finished.
     */
    private void showPurchaseDialog(ProductDetails iapItem) {
        if (billingClient == null) {
            initBillingProcessor();
            return;
        } else if (!billingClient.isReady()) {
            initBillingProcessor();
            return;
        }

        if (iapItem == null) {
            return;
        }

        final MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme);
        // Strips a trailing parenthesised part from the store title before showing it.
        alertDialogBuilder.setTitle(getBracketRemovedTitle(iapItem.getTitle()));
        // getOneTimePurchaseOfferDetails fits here because every product queried by this class is
        // of type INAPP.
        alertDialogBuilder.setMessage(iapItem.getDescription() + "\n" + iapItem.getOneTimePurchaseOfferDetails().getFormattedPrice());
        alertDialogBuilder.setNegativeButton(getString(R.string.text_cancel), null);
        // The buy button launches the store flow for this single product; the outcome is not
        // returned here but arrives in onPurchasesUpdated.
        alertDialogBuilder.setPositiveButton(getString(R.string.text_buy), (di, i) -> {
            ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    ImmutableList.of(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(iapItem)
                                    .build()
                    );

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();

            billingClient.launchBillingFlow(requireActivity(), billingFlowParams);
        });
        alertDialogBuilder.show();
    }

    /**
     * Builds the list of products to ask for, sends one details query, and sorts the returned
     * details into the ad-removal and tip slots of the view model before refreshing the list.
     */
    private void queryInAppPurchaseItemList() {
        DLog.d("IapFragment - queryInAppPurchaseItemList called");
        final List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        
        // A null or empty ID adds no product, so a flavor that lacks one of the items only queries
        // the other.
        if (PRODUCT_REMOVE_AD != null && !PRODUCT_REMOVE_AD.isEmpty()) {
            String decodedRemoveAd = AES256Chiper.AES_Decode(PRODUCT_REMOVE_AD);
            DLog.d("IapFragment - Adding REMOVE_AD product: " + decodedRemoveAd);
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(decodedRemoveAd)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
            );
        }
        
        if (PRODUCT_TIP != null && !PRODUCT_TIP.isEmpty()) {
            String decodedTip = AES256Chiper.AES_Decode(PRODUCT_TIP);
            DLog.d("IapFragment - Adding TIP product: " + decodedTip);
            productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(decodedTip)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
            );
        }

        final QueryProductDetailsParams.Builder params = QueryProductDetailsParams.newBuilder();
        params.setProductList(productList);

        // 바로 상품 목록을 불러올 수 있도록 처리
        if (billingClient.isFeatureSupported("fff").getResponseCode() == BillingClient.BillingResponseCode.OK) {
            billingClient.queryProductDetailsAsync(params.build(), (billingResult, queryProductDetailsResult) -> {
                DLog.d("IapFragment - queryProductDetailsAsync callback: " + billingResult.getResponseCode());

                // A failed query or a missing result clears both items through handleError.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || queryProductDetailsResult == null) {
                    handleError();
                    return;
                }

                // The fragment may have been detached while the query was pending, so preferences
                // and the view model are not touched then.
                if (!isAdded()) {
                    DLog.d("IapFragment - Fragment not added, returning");
                    return;
                }

                final List<ProductDetails> productDetailsList = queryProductDetailsResult.getProductDetailsList();
                DLog.d("IapFragment - Product details list size: " + (productDetailsList != null ? productDetailsList.size() : "null"));
                
                // No details returned means neither product can be offered, so both slots are
                // cleared and the list is redrawn.
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    if (viewModel != null) {
                        viewModel.setIapRadItem(null);
                        viewModel.setIapTipItem(null);
                    }

                    if (adapter != null && getActivity() != null) {
                        // Adapter refreshes are posted with runOnUiThread so that
                        // notifyDataSetChanged runs on the main thread.
                        getActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
                    }
                    return;
                }

                // 상품 정보가 있는 경우
                for (ProductDetails product : productDetailsList) {
                    DLog.d("IapFragment - Processing product: " + product.getProductId());
                    
                    // Each returned product is matched against the decoded IDs; a product that
                    // matches neither is ignored.
                    if (AES256Chiper.AES_Decode(PRODUCT_REMOVE_AD).equals(product.getProductId())) {
                        DLog.d("IapFragment - Found REMOVE_AD product");
                        if (viewModel != null) {
                            viewModel.setIapRadItem(product);
                        }

                        // RAD product는 구매를 한 번만 할 수 있음
                        String pref_rad = pref.getString("rad");
                        if (!TextUtils.isEmpty(pref_rad)) {
                            if (viewModel != null) {
                                viewModel.setIapRadPurchasable(false);
                            }
                            DLog.d("IapFragment - RAD 값이 있음, 구매 완료 상태로 설정 (자동 검증 생략)");
                        } else {
                            if (viewModel != null) {
                                viewModel.setIapRadPurchasable(true);
                            }
                            DLog.d("IapFragment - RAD 값이 없음, 구매 가능 상태로 설정");
                        }
                    } else if (AES256Chiper.AES_Decode(PRODUCT_TIP).equals(product.getProductId())) {
                        DLog.d("IapFragment - Found TIP product");
                        if (viewModel != null) {
                            viewModel.setIapTipItem(product);
                        }
                    }
                }

                // The refresh runs only while both the adapter and the activity still exist.
                if (adapter != null) {
                    DLog.d("IapFragment - Notifying adapter data changed");
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            adapter.notifyDataSetChanged();
                            DLog.d("IapFragment - ViewModel item count: " + (viewModel != null ? viewModel.getItemList().size() : "null"));
                        });
                    }
                }
            });
        } else {
            executors.mainThread().execute(() -> {
                Toast.makeText(getContext(), getString(R.string.err_update_google_play_service), Toast.LENGTH_SHORT).show();
            });
            handleError();
        }
    }

    /**
     * Lists the in-app purchases the store reports as owned. With none, it clears the "rad" proof
     * and makes the row purchasable; for each ad-removal purchase it starts a server check.
     * showNoRecordToast chooses whether an empty result is reported to the user; restorePurchases
     * passes true.
     */
    public void queryPurchaseHistory(boolean showNoRecordToast) {
        DLog.d("IapFragment - [구매 내역 복원] 구매 이력 조회 시작, showNoRecordToast: " + showNoRecordToast);
        
        // With no client, or one that is not connected, this only starts a connection and returns,
        // so the restore has to be asked for again after setup.
        if (billingClient == null) {
            DLog.d("IapFragment - [구매 내역 복원] billingClient가 준비되지 않음, 초기화 시도");
            initBillingProcessor();
            return;
        }
        
        if (!billingClient.isReady()) {
            DLog.d("IapFragment - [구매 내역 복원] billingClient가 준비되지 않음, 초기화 시도");
            initBillingProcessor();
            return;
        }

        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();

        billingClient.queryPurchasesAsync(queryPurchasesParams, (billingResult, purchases) -> {
            DLog.d("IapFragment - [구매 내역 복원] billingClient 응답 코드: " + billingResult.getResponseCode() + ", 구매 목록 크기: " + (purchases != null ? purchases.size() : "null"));
            
            // Only an OK answer with a list is processed; any other answer hides the loading view
            // and empties the rows.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null){
                if (!isAdded()) {
                    DLog.d("IapFragment - [구매 내역 복원] Fragment가 더 이상 추가되지 않음, 처리 중단");
                    return;
                }

                // On the toast path the loading view is hidden inside the posted UI task, together
                // with the toast; otherwise it is hidden at once.
                if (purchases.isEmpty()) {
                    DLog.d("IapFragment - [구매 내역 복원] 구매 이력이 없음");
                    if (showNoRecordToast) {
                        DLog.d("IapFragment - [구매 내역 복원] '구매 내역 없음' 토스트 표시");
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                Toast.makeText(getContext(), getString(R.string.err_no_record_purchase), Toast.LENGTH_SHORT).show();
                                hideLoadingProgressView();
                            });
                        }
                    } else {
                        hideLoadingProgressView();
                    }

                    // The billing reply comes on a background thread, so the rows are refreshed on
                    // the UI thread.
                    getActivity().runOnUiThread(() -> setIapRadPurchasable(true));
                    // An empty proof makes the next product query show the ad-removal row as
                    // purchasable again.
                    pref.put("rad", "");
                    DLog.d("IapFragment - [구매 내역 복원] RAD 값 제거 및 구매 가능 상태로 변경");
                    return;
                }

                DLog.d("IapFragment - [구매 내역 복원] 구매 이력 발견, 검증 시작");
                // 구매 이력이 있는 경우에만 아래 로직 수행
                boolean fRemoveAd = false;
                for (Purchase history : purchases) {
                    // Only the first product ID of each purchase is read, which matches one
                    // purchase per product from the single-product billing flow.
                    DLog.d("IapFragment - [구매 내역 복원] 구매 항목: " + history.getProducts().get(0));
                    
                    if (AES256Chiper.AES_Decode(PRODUCT_REMOVE_AD).equals(history.getProducts().get(0))) {
                        DLog.d("IapFragment - [구매 내역 복원] 광고제거 구매 발견, 서버 검증 시작");
                        fRemoveAd = true;

                        queryReceiptHistoryVerification(history); // 서버에 한 번 확인
                    }
                }

                if (!fRemoveAd) {
                    hideLoadingProgressView();
                }
            } else {
                DLog.d("IapFragment - [구매 내역 복원] billingClient 오류 발생: " + billingResult.getDebugMessage());
                hideLoadingProgressView();
                handleError();
            }
        });
    }

    /**
     * Verifies a new ad-removal purchase. On the networkIO executor it builds an HTTP client and a
     * Retrofit GoogleReceiptAPI, then posts the purchase fields to checkReceipt. A passing answer
     * records the purchase and acknowledges it; any other outcome makes the row purchasable again
     * without touching the "rad" proof.
     */
    private void queryReceiptVerification(Purchase history) {
        executors.networkIO().execute(() -> {
            // A new client with 60-second connect, write and read timeouts is built for every
            // verification.
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();

            String url = "https://receipt-verify.example";
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            GoogleReceiptAPI api = retrofit.create(GoogleReceiptAPI.class);

            // Sends the full set of purchase fields, while the restore path sends only package
            // name, product ID and token.
            Map<String, Object> map = new HashMap<>();
            map.put("packageName", history.getPackageName());
            map.put("orderId", history.getOrderId());
            map.put("productId", history.getProducts().get(0));
            map.put("purchaseTime", history.getPurchaseTime());
            map.put("purchaseState", history.getPurchaseState());
            map.put("purchaseToken", history.getPurchaseToken());
            map.put("acknowledged", history.isAcknowledged());

            // Retrofit on Android delivers enqueue callbacks on the main thread by default, so the
            // adapter updates below run there.
            api.checkReceipt(map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Only HTTP 200 is parsed; any other status counts as a failed verification.
                    if (response.code() == 200) {
                        try {
                            // These defaults make a reply without the fields fail the check, since
                            // result_code 0 or an empty origin never passes.
                            int result_code = 0;
                            String origin = "";

                            if (response.body().has("result_code")) {
                                JsonElement resultCode = response.body().get("result_code");
                                result_code = resultCode.getAsInt();
                            }
                            if (response.body().has("origin")) {
                                JsonElement originElement = response.body().get("origin");
                                String originStr = originElement.getAsString();
                                if (originStr != null) {
                                    origin = originStr;
                                }
                            }

                            // Passing needs result_code exactly 1 and origin equal to the expected
                            // literal; a reply with result_code 1 but any other origin is
                            // rejected.
                            if (result_code == 1 && origin.equals("northwind")) {
                                // The purchase is recorded before the acknowledgement, and
                                // radItemAcknowledgeListener clears that record again if the
                                // acknowledgement fails.
                                handleResponse(history.getPackageName(), history.getProducts().get(0), history.getPurchaseToken(), history.getPurchaseTime());

                                // 구매 완료에 대한 처리 진행
                                final AcknowledgePurchaseParams acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                                .setPurchaseToken(history.getPurchaseToken())
                                                .build();
                                // Once acknowledged, later updates for this purchase return early
                                // in handlePurchase instead of verifying it again.
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams, radItemAcknowledgeListener);
                                return;
                            } else { // 구글 서버에 등록 되지 않은 경우
                                DLog.d("IapFragment - Server verification failed for new purchase");
                                setIapRadPurchasable(true);
                                showFailedToPurchase();
                                return;
                            }
                        } catch (Exception e) {
                            DLog.d("IapFragment - Exception during purchase verification: " + e.getMessage());
                            setIapRadPurchasable(true);
                            showFailedToPurchase();
                            return;
                        }
                    } else {
                        if (response.errorBody() != null) {
                            DLog.d("IapFragment - Server error for new purchase: " + response.errorBody().toString());
                        }

                        setIapRadPurchasable(true);
                        showFailedToPurchase();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    DLog.d("IapFragment - Network request failed for new purchase verification: " + t.getMessage());

                    setIapRadPurchasable(true);
                    showFailedToPurchase();
                }
            });
        });
    }

    /**
     * Re-verifies an owned ad-removal purchase during a restore. Unlike the new-purchase path it
     * does not acknowledge, and every failure also empties the "rad" proof; each outcome hides the
     * loading view started by restorePurchases.
     */
    private void queryReceiptHistoryVerification(Purchase history) {
        // Logs at most the first 10 characters of the token; Math.min keeps the substring in range
        // for shorter tokens.
        DLog.d("IapFragment - [구매 내역 복원] 서버 검증 시작, purchaseToken: " + history.getPurchaseToken().substring(0, Math.min(10, history.getPurchaseToken().length())) + "...");
        
        executors.networkIO().execute(() -> {
            final OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                    .build();

            String url = "https://receipt-verify.example";
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            GoogleReceiptAPI api = retrofit.create(GoogleReceiptAPI.class);

            Map<String, Object> map = new HashMap<>();
            // The package name comes from the app context here rather than from the purchase.
            map.put("packageName", requireContext().getPackageName());
            map.put("productId", history.getProducts().get(0));
            map.put("purchaseToken", history.getPurchaseToken());

            api.checkReceipt(map).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    DLog.d("IapFragment - [구매 내역 복원] 서버 응답 코드: " + response.code());
                    
                    if (response.code() == 200) {
                        int result_code = 0;
                        String origin = "";

                        if (response.body().has("result_code")) {
                            JsonElement resultCode = response.body().get("result_code");
                            result_code = resultCode.getAsInt();
                        }
                        if (response.body().has("origin")) {
                            JsonElement originElement = response.body().get("origin");
                            String originStr = originElement.getAsString();
                            if (originStr != null) {
                                origin = originStr;
                            }
                        }

                        DLog.d("IapFragment - [구매 내역 복원] 서버 검증 결과 - result_code: " + result_code + ", origin: " + origin);

                        // The same pass rule as the new-purchase check: result_code 1 and the
                        // expected origin.
                        if (result_code == 1 && origin.equals("northwind")) {
                            DLog.d("IapFragment - [구매 내역 복원] 서버 검증 성공, 구매 완료 처리 시작");
                            // The package name is read back from the request map, so the recorded
                            // proof uses the context's package name.
                            handleResponse((String) map.get("packageName"), history.getProducts().get(0), history.getPurchaseToken(), history.getPurchaseTime());
                            hideLoadingProgressView();
                        } else { // 구글 서버에 등록 되지 않은 경우
                            DLog.d("IapFragment - [구매 내역 복원] 서버 검증 실패, RAD 값 제거");
                            // Any rejected receipt removes the stored proof, so the ad-removal row
                            // becomes purchasable.
                            pref.put("rad", "");
                            setIapRadPurchasable(true);
                            hideLoadingProgressView();
                        }
                    } else {
                        if (response.errorBody() != null) {
                            DLog.d("IapFragment - [구매 내역 복원] 서버 오류: " + response.errorBody().toString());
                        }

                        // A non-200 status is handled like a rejected receipt.
                        pref.put("rad", "");
                        setIapRadPurchasable(true);
                        DLog.d("IapFragment - [구매 내역 복원] 서버 오류로 인한 RAD 값 제거");
                        hideLoadingProgressView();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    DLog.d("IapFragment - [구매 내역 복원] 네트워크 요청 실패: " + t.getMessage());
                    // A failed request also clears the proof, so a restore that cannot reach the
                    // server leaves the row purchasable.
                    pref.put("rad", "");
                    setIapRadPurchasable(true);
                    hideLoadingProgressView();
                }
            });
        });
    }

    /**
     * Stores the fields joined by "//" and encoded, so "rad" becomes non-empty; for example,
     * package a.b, product p, token t and time 1000 give "a.b//p//t//1000" before encoding. It
     * then posts PURCHASE_RAD on the EventBus and marks the row as bought.
     */
    private void handleResponse(String packageName, String product, String purchaseToken, long purchaseTime) {
        DLog.d("IapFragment - [구매 내역 복원] 구매 완료 처리 - product: " + product);
        pref.put("rad", AES256Chiper.AES_Encode(packageName + "//" + product + "//" + purchaseToken + "//" + purchaseTime));
        DLog.d("IapFragment - [구매 내역 복원] RAD 값 저장 완료");
        
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EVENT_TYPE.PURCHASE_RAD));
        DLog.d("IapFragment - [구매 내역 복원] PURCHASE_RAD 이벤트 발송");
        
        setIapRadPurchasable(false);
        DLog.d("IapFragment - [구매 내역 복원] 구매 불가능 상태로 변경 완료");
    }

    /**
     * Empties both product slots so the list shows no purchasable items; it does nothing once the
     * fragment is detached.
     */
    private void handleError() {
        if (!isAdded()) return;

        if (viewModel != null) {
            viewModel.setIapRadItem(null);
            viewModel.setIapTipItem(null);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only on purchases in the PURCHASED state whose package matches this app's package. An
     * unacknowledged ad-removal purchase goes to server verification, and a tip purchase is
     * consumed so it can be bought again.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }

        final String packageName = purchase.getPackageName();
        // Only the first product of the purchase decides which branch runs.
        final String product = purchase.getProducts().get(0);

        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(product)) {
            return;
        }
        // Purchases that name another package are ignored.
        if (!TextUtils.equals(packageName, BaseApp.sharedInstance().getPackageName())) {
            return;
        }

        if (product.equals(AES256Chiper.AES_Decode(PRODUCT_REMOVE_AD))) {
            if (purchase.isAcknowledged()) {
                // Acknowledge 처리 되었다면 조용히 return
                return;
            }

            // 서버 검증 처리
            queryReceiptVerification(purchase);
        } else if (product.equals(AES256Chiper.AES_Decode(PRODUCT_TIP))) {
            // TIP 아이템은 바로 소비시키기 때문에 애초에 ItemAlreadyOwned가 발생하면 안 됨.
            final ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            // Consuming the tip purchase by its token frees the product so it can be bought again.
            billingClient.consumeAsync(consumeParams, tipItemConsumeListener);
        }
    }

    /**
     * Updates the ad-removal row and redraws the list; after the view is destroyed or the fragment
     * is detached it only logs.
     */
    private void setIapRadPurchasable(boolean purchasable) {
        DLog.d("IapFragment - [구매 내역 복원] 구매 가능 상태 변경: " + purchasable);
        
        if (adapter == null || viewModel == null || !isAdded()) {
            DLog.d("IapFragment - [구매 내역 복원] adapter 또는 viewModel이 null이거나 Fragment가 추가되지 않음");
            return;
        }

        viewModel.setIapRadPurchasable(purchasable);
        adapter.notifyDataSetChanged();
        DLog.d("IapFragment - [구매 내역 복원] UI 업데이트 완료");
    }

    private String getBracketRemovedTitle(String title) {
        try {
            // Removes a space, a parenthesised part and everything up to a closing bracket at the
            // very end: "Remove Ads (My App)" becomes "Remove Ads", and "A (b) (c)" becomes "A",
            // because the lazy match keeps growing until the closing bracket sits at the end.
            title = Pattern.compile("(?> \\(.+?\\))$", Pattern.CASE_INSENSITIVE).matcher(title).replaceAll("");
        } catch (Exception ignored) {

        }

        return title;
    }

    private void showFailedToPurchase() {

    }

    /**
     * Shows the raw billing response code in a short toast.
     */
    private void showFailedToPurchase(int errorCode) {
        Toast.makeText(getContext(), "Error : " + errorCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void purchaseItem(ProductDetails iapItem) {
        // Row taps on a product come from the adapter through the IapClickListener interface.
        showPurchaseDialog(iapItem);
    }

    @Override
    public void restorePurchases() {
        DLog.d("IapFragment - [구매 내역 복원] 시작");
        // The loading view shown here is hidden by queryPurchaseHistory or by the server check it
        // starts.
        startLoadingProgressView();

        // The history query is posted to the main looper with a 300 ms delay and always asks for
        // the no-record toast.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            queryPurchaseHistory(true);
        }, 300);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Each purchase in a successful update goes through handlePurchase; a user cancel is
        // silent, an already owned item gets a toast, and any other code is shown by number.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 사용자 취소
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // 이미 보유 - 토스트만 발송
            Toast.makeText(getContext(), "ALREADY OWNED", Toast.LENGTH_SHORT).show();
        } else {
            // Handle any other error codes.
            showFailedToPurchase(billingResult.getResponseCode());
        }
    }

    /**
     * Runs on the main thread; only PURCHASE_RAD, posted by handleResponse, hides the banner ad.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            case PURCHASE_RAD:
                // RAD를 구매한 경우에만 BannerAdManager에서 광고를 hide 처리
                BannerAdManager.getInstance().hideBanner();
                break;
            default:
                break;
        }
    }
}
