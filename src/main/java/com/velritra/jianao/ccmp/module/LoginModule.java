/*
 * Supplies the login screen's Dagger bindings: PubModel as PubContract.Model, an area-code
 * adapter, its backing list and a bottom-sheet TDialog for picking a country. The dialog's bind
 * listener fills the adapter from a copy of the static allDatas snapshot, attaches it to a
 * RecyclerView and installs a SearchView listener. Typing sends the query through searchAreaCodes
 * to filter, which rebuilds the adapter from matching clones. Clearing the query restores the
 * per-binding copy.
 */
package com.velritra.jianao.ccmp.module;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.velritra.jianao.R;
import com.velritra.jianao.api.PubModel;
import com.velritra.jianao.api.entity.pojo.PhoneAreaCodeEntities;
import com.velritra.jianao.ccmp.contract.LoginContract;
import com.velritra.jianao.ccmp.contract.PubContract;
import com.velritra.jianao.ui.adapter.ChooseAreaCodeAdapter;
import com.velritra.jianao.ui.widget.TitleBar;
import com.velritra.jianao.ui.widget.base.BaseLinearLayoutManager;
import com.velritra.jianao.ui.widget.tdialog.TDialog;
import com.velritra.jianao.ui.widget.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * Summary：登录
 */

@Module
public abstract class LoginModule {

    /**
     * Requests for PubContract.Model receive the injected PubModel.
     */
    @Binds
    abstract PubContract.Model bindLoginModel(PubModel loginModel);

    /**
     * Static, so one snapshot of the area-code list is shared by every dialog built here for the
     * life of the process; it is only assigned while empty.
     */
    private static List<PhoneAreaCodeEntities> allDatas = new ArrayList<>();

    static void searchAreaCodes(String filter, ChooseAreaCodeAdapter adapter, List list) {
        filter(filter, adapter, list);
    }

    /**
     * Matches either name field by case-insensitive substring: the query "CH" keeps an entry whose
     * English name is "China", since both sides become "ch". Both getters must return non-null or
     * this throws NullPointerException. An empty query keeps every entry.
     */
    private static void filter(String text, ChooseAreaCodeAdapter adapter, List<PhoneAreaCodeEntities> varList) {
        text = text.toLowerCase();
        List<PhoneAreaCodeEntities> filterdNames = new ArrayList<>();

        for (PhoneAreaCodeEntities s : varList) {
            if (s.getCountry().toLowerCase().contains(text) || s.getCountryEn().toLowerCase().contains(text)) {
                filterdNames.add(s.clone());
            }
        }
        // The contents are replaced wholesale, so a full refresh is requested rather than per-item
        // change notifications.
        adapter.clear();
        adapter.addAll(filterdNames);
        adapter.notifyDataSetChanged();
    }

    //提供地区列表的adapter
    @Provides
    static ChooseAreaCodeAdapter provideChooseAreaCodeAdapter(List<PhoneAreaCodeEntities> list, LoginContract.View view) {

        ChooseAreaCodeAdapter adapter = new ChooseAreaCodeAdapter(list);
        return adapter;
    }

    @Provides
    static List<PhoneAreaCodeEntities> providePhoneAreaCodeEntitiesList() {
        return new ArrayList<>();
    }

    @Provides
    static TDialog provideTDialog(final LoginContract.View view, final ChooseAreaCodeAdapter adapter, final List<PhoneAreaCodeEntities> list) {
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_area_code)
                .setScreenWidthAspect(view.getActivity(), 1.0f)
                .setScreenHeightAspect(view.getActivity(), 0.8f)
                .setGravity(Gravity.BOTTOM)
                .setDimAmount(0.7f)
                .setCancelableOutside(true)
                .setDialogAnimationRes(R.style.animate_dialog)
                .setOnBindViewListener((BindViewHolder viewHolder) -> {
                        // keep one untouched copy of the full list for later dialog openings
                        if (allDatas.isEmpty()) {
                            // Once allDatas holds entries this branch is skipped, so later changes
                            // to list never reach the dialog.
                            allDatas = PhoneAreaCodeEntities.deepCopy(list);
                        }
                        // Searches filter from this per-binding list and the empty-query branch
                        // restores it, so allDatas itself is never handed to the adapter.
                        List<PhoneAreaCodeEntities> listData = PhoneAreaCodeEntities.deepCopy(allDatas);

                        // Resets the adapter to the unfiltered list before the search box is
                        // wired, so any earlier filtered contents are dropped.
                        adapter.clear();
                        adapter.addAll(listData);
                        adapter.notifyDataSetChanged();

                        TitleBar titleBar = viewHolder.getView(R.id.tool_bar);
                        SearchView searchView = viewHolder.getView(R.id.searchView);
                        searchView.setIconified(false);
                        titleBar.setTitle(view.getActivity().getString(R.string.choose_country));
                        titleBar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                        // Runs after the title and its colour are set, so the view receives an
                        // already configured TitleBar.
                        view.dialogInitSucc(titleBar);

                        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
                        recyclerView.removeAllViews();
                        recyclerView.setBackgroundResource(R.color.transparent);
                        recyclerView.setLayoutManager(new BaseLinearLayoutManager(view.getActivity()));
                        recyclerView.setAdapter(adapter);

                        //搜索框事件
                        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                // Returning false leaves submit handling to SearchView, because
                                // results already update on each text change.
                                return false;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {

                                // A null or empty query restores all of listData directly instead
                                // of going through filter.
                                if (newText == null || newText.isEmpty()) {
                                    adapter.clear();
                                    adapter.addAll(listData);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    searchAreaCodes(newText, adapter, listData);
                                }
                                return false;
                            }
                        });
                })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        // Returning false leaves every key event, Back included, to the dialog's
                        // default handling.
                        return false;
                    }
                })
                .create();
    }
}
