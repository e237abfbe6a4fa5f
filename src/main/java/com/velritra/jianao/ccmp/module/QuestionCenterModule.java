/*
 * Declares what the question center screen is built from: a new empty list of H5Resp, a
 * QuestionAdapter around a given list, wrap-content layout params with zero margins, and a
 * BaseLinearLayoutManager on the view's activity. It also binds PubModel to PubContract.Model.
 * Unlike the products and purchase record modules, it provides no divider decoration, and its
 * adapter method takes only the list.
 */
package com.velritra.jianao.ccmp.module;

import android.widget.RelativeLayout;

import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.H5Resp;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ccmp.contract.QuestionCenterContract;
import com.velritra.jianao.ui.adapter.QuestionAdapter;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class QuestionCenterModule {
    static QuestionAdapter provideQuestionAdapter(List<H5Resp> h5RespList) {
        return new QuestionAdapter(h5RespList);
    }

    static List<H5Resp> provideH5RespList() {
        return new ArrayList<>();
    }

    abstract PubContract.Model bindQuestionCenterModel(PubModel model);

    static RelativeLayout.LayoutParams provideLayoutParams(QuestionCenterContract.View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        return lp;
    }

    static BaseLinearLayoutManager provideLayoutManager(QuestionCenterContract.View view) {
        // view.getActivity() supplies the manager's context, so the view must have an activity
        // when this runs.
        return new BaseLinearLayoutManager(view.getActivity());
    }
}
