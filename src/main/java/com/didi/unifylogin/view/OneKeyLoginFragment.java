package com.didi.unifylogin.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.didi.one.unifylogin.login.R;
import com.didi.one.unifylogin.thirdparty.OneKeyThirdParty;
import com.didi.sdk.login.view.CommonDialog;
import com.didi.unifylogin.base.presenter.BasePresenter;
import com.didi.unifylogin.base.view.ILoginBaseView;
import com.didi.unifylogin.utils.FragmentMessenger;
import com.didi.unifylogin.utils.LoginLogger;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginNextButton;
import com.didi.unifylogin.utils.customview.LoginTitleBar;

/**
 * One-key (carrier) login: the SIM's number signs in with one tap; "other phone" goes to the
 * phone input step.
 */
public class OneKeyLoginFragment extends Fragment implements ILoginBaseView {
    protected Context mContext;
    protected LoginTitleBar titleBar;
    protected View bindHintView;
    protected View mNewProblemWay;
    protected View arrowIcon;
    protected TextView mNewPhoneWay;
    protected TextView clauseView;
    protected LoginNextButton nextBtn;
    protected FragmentMessenger messenger = new FragmentMessenger();
    protected BasePresenter presenter;
    protected OneKeyThirdParty thirdParty = new OneKeyThirdParty("oneKeyCL");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireContext();
        messenger.setNowState(getNowState());
        presenter = new BasePresenter(this, mContext, messenger);
        View root = initView(inflater, container);
        updateView();
        initListener();
        presenter.loadActions();
        return root;
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.login_unify_fragment_one_key, container, false);
        titleBar = root.findViewById(R.id.login_unify_title_bar);
        bindHintView = root.findViewById(R.id.login_unify_bind_hint);
        mNewProblemWay = root.findViewById(R.id.login_unify_problem_way);
        arrowIcon = root.findViewById(R.id.login_unify_arrow);
        mNewPhoneWay = root.findViewById(R.id.login_unify_other_phone);
        clauseView = root.findViewById(R.id.login_unify_clause);
        nextBtn = root.findViewById(R.id.login_unify_next);
        return root;
    }

    public void updateView() {
        titleBar.setTitle(mContext.getString(R.string.login_unify_one_key_title));
        titleBar.setSubTitle(mContext.getString(R.string.login_unify_one_key_subtitle));
        mNewPhoneWay.setText(mContext.getString(R.string.login_unify_other_phone));
        nextBtn.setBtnText(mContext.getString(R.string.login_unify_one_key_btn_text));
        SpannableStringBuilder clause = new SpannableStringBuilder(mContext.getString(R.string.login_unify_clause));
        setOtherClause(clause);
        clauseView.setText(clause);
    }

    public void setOtherClause(SpannableStringBuilder textSpannedLaw) {
        if (textSpannedLaw != null) {
            textSpannedLaw.append(mContext.getString(R.string.login_unify_carrier_clause));
        }
    }

    public void initListener() {
        nextBtn.setOnClickListener(v -> presenter.getThirdPartyToken(thirdParty));
        mNewPhoneWay.setOnClickListener(v -> presenter.switchState(LoginState.STATE_INPUT_PHONE));
    }

    public LoginState getNowState() {
        return LoginState.STATE_ONE_KEY;
    }

    public FragmentMessenger getMessenger() {
        return messenger;
    }

    @Override
    public void notifyResult(int result) {
        LoginLogger.log(getClass().getSimpleName() + " result " + result);
    }

    @Override
    public void showFailure(String message) {
        LoginLogger.log(getClass().getSimpleName() + " failure " + message);
    }

    @Override
    public void showToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog(String title, String positiveText, String message, String negativeText,
            View.OnClickListener positiveClick, View.OnClickListener negativeClick) {
        CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setSubmitBtnText(positiveText);
        dialog.setCancelBtnText(negativeText);
        dialog.setListener(new CommonDialog.SimpleListener() {
            @Override
            public void onSubmit() {
                positiveClick.onClick(null);
            }

            @Override
            public void onCancel() {
                negativeClick.onClick(null);
            }
        });
        dialog.show();
    }
}
