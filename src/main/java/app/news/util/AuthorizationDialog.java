/*
 * Asks the user to grant a service access to some of their data and reports the answer through
 * AuthorizationListener. initBundle fills serviceName from "name" and scopes from "range", and
 * initWidget reads both to build the text and to show one row per requested scope. Agreeing calls
 * onAuthorize and then clears the listener before dismissing. Declining, or any other path through
 * dismissDialog, reports onCancel instead, so each showing yields at most one of the two
 * callbacks.
 */
package app.news.util;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;

import java.util.List;

import base.BaseDialog;

public class AuthorizationDialog extends BaseDialog implements View.OnClickListener {
    public String serviceName;
    public AuthorizationListener listener;
    public List<String> scopes;

    @Override
    public void dismissDialog() {
        // Every dismissal through this method reports onCancel unless onClick has just cleared the
        // listener after an authorize.
        super.dismissDialog();
        if (listener != null) {
            listener.onCancel();
        }

    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.trans;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_authorization;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            serviceName = bundle.getString("name");
            scopes = bundle.getStringArrayList("range");
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);

        TextView tv_server_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_user_basics_info = (TextView) findViewById(R.id.tv_user_basics_info);
        TextView tv_get_phone_num = (TextView) findViewById(R.id.tv_get_phone_num);
        TextView tv_get_real_name = (TextView) findViewById(R.id.tv_get_real_name);
        View v_user_basics_info = (View) findViewById(R.id.v_user_basics_info);
        View v_get_phone_num = (View) findViewById(R.id.v_get_phone_num);
        TextView tv_agree_and_authorize = (TextView) findViewById(R.id.tv_agree_and_authorize);
        TextView tv_not_authorized_temporarily = (TextView) findViewById(R.id.tv_not_authorized_temporarily);

        // serviceName is inserted into the markup as written, and a null name renders as the word
        // null.
        tv_server_name.setText(Html.fromHtml("该服务由&nbsp;<b>"+serviceName + "</b>&nbsp;提供，你将同意其获取以下权限"));

        // 动态显示权限信息
        if (scopes != null) {
            // Rows start hidden and are only switched on here; an absent "range" list leaves every
            // scope row hidden.
            int scopeSize = scopes.size();
            if (scopes.contains("ACCOUNT")) {
                tv_user_basics_info.setVisibility(View.VISIBLE);
                // This holds whenever MOBILE or CITIZEN is also requested, or the list has three
                // entries. For example, ["ACCOUNT","CITIZEN"] shows v_user_basics_info, while
                // ["ACCOUNT"] alone does not.
                if (scopeSize == 3 || scopes.contains("MOBILE") || (!scopes.contains("MOBILE") && scopes.contains("CITIZEN"))) {
                    v_user_basics_info.setVisibility(View.VISIBLE);
                }
            }
            if (scopes.contains("MOBILE")) {
                tv_get_phone_num.setVisibility(View.VISIBLE);
                // v_get_phone_num appears only when both MOBILE and CITIZEN are requested.
                if (scopes.contains("CITIZEN")) {
                    v_get_phone_num.setVisibility(View.VISIBLE);
                }
            }
            if (scopes.contains("CITIZEN")) {
                tv_get_real_name.setVisibility(View.VISIBLE);
            }
        }
        tv_agree_and_authorize.setOnClickListener(this);
        tv_not_authorized_temporarily.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_agree_and_authorize) {
            if (listener != null) {
                listener.onAuthorize();
                // The listener is cleared before dismissDialog so that method's onCancel is
                // skipped, and an authorize never also reports a cancel.
                listener = null;
            }
            dismissDialog();
        } else if (id == R.id.tv_not_authorized_temporarily) {
            // Declining reaches onCancel only through dismissDialog.
            dismissDialog();
        }
    }

    public void setListener(AuthorizationListener listener) {
        this.listener = listener;
    }

    public interface AuthorizationListener {
        void onCancel();

        void onAuthorize(); // 授权回调
    }
}
