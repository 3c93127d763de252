/*
 * Puts one floating button per package id at the bottom right of the activity's content view, and
 * opens a claim dialog when a button is tapped. In the dialog the user types a captcha and claims
 * the package through BookApi.getBenefit. The captcha image is loaded by Glide and refreshed when
 * the dialog opens, when the image or spinner is tapped, and after a wrong-code reply.
 * benefitPackageDataList and floatViewList grow together and shrink together: an entry and its
 * button are removed when a claim succeeds, when the package turns out to be already claimed or
 * gone, and all at once by clear(). The dialog view fields always point at the most recently
 * opened dialog, so loadNetCode and closeSoftKeybord act on that one.
 */
package com.ixneren.reader.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixneren.reader.R;
import com.ixneren.reader.ReaderApplication;
import com.ixneren.reader.api.BookApi;
import com.ixneren.reader.exception.ApiException;
import com.ixneren.reader.model.BenefitPackageData;
import com.ixneren.reader.model.BenefitPackageSuccessResult;
import com.ixneren.reader.model.UserLoginModel;
import com.ixneren.reader.observer.SampleProgressObserver;
import com.ixneren.reader.ui.activity.HornStep1Activity;
import com.ixneren.reader.utils.ActionHelper;
import com.ixneren.reader.utils.LogUtils;
import com.ixneren.reader.utils.MessageUtils;
import com.ixneren.reader.utils.RxHelper;
import com.ixneren.reader.utils.ScreenUtils;
import com.ixneren.reader.utils.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * 显示福利的弹窗
 */

public class BenefitPackage {
    private Activity activity;
    /**
     * Set to the host activity's class name and used as the log tag when the captcha fails to
     * load.
     */
    String TAG;
    int type;
    String bookOrAuthorId;

    /**
     * Kept as passed to setData; each id becomes one package and one button.
     */
    public List<Integer> horn_id;
    /**
     * Assigned on the first addFloatView; clear() only touches it while floatViewList holds views,
     * so it is never read before being set.
     */
    ViewGroup contentParent;

    /**
     * Holds the same entries, in the same order, as the buttons in floatViewList.
     */
    List<BenefitPackageData> benefitPackageDataList = new ArrayList<>();
    List<View> floatViewList = new ArrayList<>();
    /**
     * Filled by init() through the app component; getBenefit fails if a claim is made before
     * injection.
     */
    @Inject
    BookApi mBookApi;

    /**
     * The constructor injects right away, so the API is ready before any button can be tapped.
     */
    public BenefitPackage(Activity activity) {
        this.activity = activity;
        TAG = activity.getClass().getName();
        init();
    }

    private void init() {
        ReaderApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Calling clear() first keeps repeated calls from stacking old buttons. horn_id must not be
     * null, since size() is called on it. For example, ids [7, 9] give packages named 福利包0 and
     * 福利包1 with ids 7 and 9, and two buttons.
     */
    public void setData(int type, String bookOrAuthorId, List<Integer> horn_id) {
        clear();
        this.type = type;
        this.bookOrAuthorId = bookOrAuthorId;
        this.horn_id = horn_id;
        for (int i = 0; i < horn_id.size(); i++) {
            BenefitPackageData benefitPackageData = new BenefitPackageData();
            benefitPackageData.id = horn_id.get(i);
            benefitPackageData.name = "福利包" + i;
            benefitPackageDataList.add(benefitPackageData);
        }
        for (BenefitPackageData data : benefitPackageDataList) {
            addFloatView(data);
        }
    }

    /**
     * Every button gets the same gravity and margins, so they overlap at one spot, and the one
     * added last draws on top.
     */
    private void addFloatView(BenefitPackageData data) {
        if (data == null) return;
        View floatView = View.inflate(activity, R.layout.layout_benefit_float_view, null);
        contentParent = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // 80 dp above the bottom edge and 20 dp in from the right edge, converted to pixels.
        params.bottomMargin = (int) ScreenUtils.dpToPx(80);
        params.rightMargin = (int) ScreenUtils.dpToPx(20);
        contentParent.addView(floatView, params);
        floatViewList.add(floatView);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lambda captures this package and this button, so a later claim result
                // removes exactly the one that was tapped.
                ActionHelper.runTask(activity, () -> showDialog(data, floatView));
            }
        });
    }

    /**
     * These three fields are overwritten each time showDialog runs, and they then refer to the
     * newest dialog's views.
     */
    ProgressBar progressBar;
    private ImageView verificationCodeView;
    EditText edit_input;

    /**
     * The dialog holds three panels: the input panel, the success panel and the failed panel. The
     * claim result decides which one is visible.
     */
    private void showDialog(BenefitPackageData data, View floatView) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_benefit);
        View dialog_benefit_get_ll = dialog.findViewById(R.id.dialog_benefit_get_ll);
        View dialog_benefit_get_success_ll = dialog.findViewById(R.id.dialog_benefit_get_success_ll);
        View dialog_benefit_get_failed_ll = dialog.findViewById(R.id.dialog_benefit_get_failed_ll);
        TextView dialog_benefit_get_success_tv = dialog.findViewById(R.id.dialog_benefit_get_success_tv);
        progressBar = dialog.findViewById(R.id.dialog_benefit_net_progressbar);
        edit_input = dialog.findViewById(R.id.net_edit_input);
        verificationCodeView = dialog.findViewById(R.id.dialog_benefit_vcode_iv);
        // Tapping the captcha image, or the spinner shown while it loads, fetches a new image.
        verificationCodeView.setOnClickListener(v -> {
            loadNetCode();
        });
        progressBar.setOnClickListener(v -> {
            loadNetCode();
        });
        dialog.findViewById(R.id.dialog_benefit_get_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bookOrAuthorId must hold a decimal integer, or Integer.parseInt throws before
                // any request is made. The typed captcha is trimmed before it is sent.
                RxHelper.subscribeOnIoObserveMain(mBookApi.getBenefit(type, Integer.parseInt(bookOrAuthorId)
                        , data.id, edit_input.getText().toString().trim(), ReaderApplication.getInstance().getToken(), "YOUR_APP_KEY"),
                        new SampleProgressObserver<BenefitPackageSuccessResult>() {
                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                // The branch is chosen by matching text in the displayed error
                                // message. On a wrong captcha the input panel stays and a new
                                // image is loaded.
                                if (e.getDisplayMessage().contains("验证码错误")) {
                                    loadNetCode();
                                } else if (e.getDisplayMessage().contains("已领取") || e.getDisplayMessage().contains("已领完")) {//已领取
                                    contentParent.removeView(floatView);
                                    floatViewList.remove(floatView);
                                    benefitPackageDataList.remove(data);
                                    dialog.dismiss();
                                } else {
                                    dialog_benefit_get_ll.setVisibility(View.GONE);
                                    dialog_benefit_get_success_ll.setVisibility(View.GONE);
                                    dialog_benefit_get_failed_ll.setVisibility(View.VISIBLE);
                                    closeSoftKeybord();
                                }

                            }

                            @Override
                            public void onNext(BenefitPackageSuccessResult benefitPackageSuccessResult) {
                                // On success the button is removed right away, but the dialog
                                // stays open with the success panel.
                                contentParent.removeView(floatView);
                                floatViewList.remove(floatView);
                                benefitPackageDataList.remove(data);

                                dialog_benefit_get_ll.setVisibility(View.GONE);
                                dialog_benefit_get_success_ll.setVisibility(View.VISIBLE);
                                dialog_benefit_get_failed_ll.setVisibility(View.GONE);
                                // Fills the message with the sender's name, the voucher amount and
                                // the validity in days from the result's fuli_info.
                                dialog_benefit_get_success_tv.setText(Html.fromHtml("恭喜您成功领取用户“" + benefitPackageSuccessResult.data.fuli_info.send_user_name + "”发放的喇叭福利包，您此次获得" + benefitPackageSuccessResult.data.fuli_info.amount + "代金券，有效期" + benefitPackageSuccessResult.data.fuli_info.valid_days + "天。"));
                                closeSoftKeybord();
                            }
                        });
            }
        });
        dialog.findViewById(R.id.dialog_benefit_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_benefit_send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the horn-sending flow with null extras and closes this dialog.
                HornStep1Activity.startActivity(activity, null);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_benefit_reset_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Each opening fetches a fresh captcha and empties the input field.
        loadNetCode();
    }

    /**
     * Needs edit_input, so it only works after showDialog has run at least once.
     */
    public void closeSoftKeybord() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_input.getWindowToken(), 0);
    }

    /**
     * The constant ends in '?', so loadNetCode appends its query pairs directly after it.
     */
    private static final String VCODE_URL = "http://api.novelsite.example/v2/fuli/vcode?";

    /**
     * Shows the spinner and clears the input, then builds the URL from the time, the uid and the
     * app key, and has Glide load it into the captcha view. A logged-in user model is required,
     * because its data.uid is read.
     */
    final void loadNetCode() {
        ActionHelper.runTask(activity, () -> {
            UserLoginModel userLoginModel = UserManager.getInstance().getUserLoginModel();
            progressBar.setVisibility(View.VISIBLE);
            edit_input.setText("");
            // The current time in the query makes each URL distinct, so Glide does not serve a
            // cached captcha image.
            // the reader.api.url setting points the captcha, as every request, at its server
            String vUrl = BookApi.onLocalServer(HttpUrl.parse(VCODE_URL)) + "time="
                    + System.currentTimeMillis() + "&uid=" + userLoginModel.data.uid + "&app_key=YOUR_APP_KEY";
            LogUtils.i("tester", "===VCODE_URL====" + vUrl);
            Glide.with(activity)
                    .load(vUrl)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            LogUtils.log(TAG, "图形验证码加载失败");
                            // Only logs. The spinner stays visible, so the user can tap it to
                            // retry.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Returning false here and in onException lets Glide carry on with its
                            // normal handling of the target.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(verificationCodeView);
        });
    }

    /**
     * Builds 4 characters, each a digit or a letter with even odds. For example, choice 97 with
     * nextInt(26) = 2 gives 'c', and choice 65 with the same value gives 'C'.
     */
    public String getCharAndNumr() {
        String val = "";
        Random random = new Random();
        for (int i = 0; i < 4; i++) {
            // 输出字母还是数字
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            // 字符串
            if ("char".equalsIgnoreCase(charOrNum)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; //取得大写字母还是小写字母
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) { // 数字
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * Detaches every button from the content view and empties both lists. horn_id, type and
     * bookOrAuthorId are left as they were.
     */
    public void clear() {
        for (View view : floatViewList) {
            contentParent.removeView(view);
        }
        floatViewList.clear();
        benefitPackageDataList.clear();

    }
}
