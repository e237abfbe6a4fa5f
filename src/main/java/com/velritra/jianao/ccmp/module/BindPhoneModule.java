/*
 * Supplies Dagger with the phone-binding screen's dependencies: the shared model binding, an empty
 * area-code list, an adapter over that list, and a bottom dialog that lists area codes and filters
 * them as the user types. The dialog's bind callback fills the static cache allDatas from the
 * injected list, then shows a fresh deep copy of the cache on each bind. The search listener sends
 * non-empty queries through applyFilter into filter, which swaps the adapter's contents for
 * matching clones, and an empty query restores the full copy. Until the dialog's view is bound,
 * the adapter holds only the injected list.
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
import com.velritra.jianao.ccmp.contract.BindPhoneContract;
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

@Module
public abstract class BindPhoneModule {

    /**
     * Static, so the cached area codes outlive each dialog and component. It is filled only on a
     * bind that finds it empty, so if the injected list was empty too, the next bind tries again.
     */
    private static List<PhoneAreaCodeEntities> allDatas=new ArrayList<>();

    /**
     * Requests for PubContract.Model are served by PubModel.
     */
    @Binds
    abstract PubContract.Model bindBindPhoneModel(PubModel pubModel);

    @Provides
    static List<PhoneAreaCodeEntities> providePhoneAreaCodeEntitiesList(){
        // Returns a new empty list on each call, so the adapter's list and the dialog's list are
        // the same object only if the component hands one instance to both.
        return new ArrayList<>();
    }

    @Provides
    static ChooseAreaCodeAdapter provideChooseAreaCodeAdapter(List<PhoneAreaCodeEntities> datas, BindPhoneContract.View view){
        // The adapter is built over the injected list alone.
        return new ChooseAreaCodeAdapter(datas);
    }

    @Provides
    static TDialog provideTDialog(final BindPhoneContract.View view, final ChooseAreaCodeAdapter adapter,final List<PhoneAreaCodeEntities> area){
        // Everything the dialog shows is set up in the bind callback below, which works on the
        // view holder inflated from R.layout.dialog_area_code.
        return new TDialog.Builder(view.getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_area_code)
                .setScreenWidthAspect(view.getActivity(), 1.0f)                 //宽度为屏幕的100%
                .setScreenHeightAspect(view.getActivity(), 0.8f)                 //高度为屏幕的80%
                .setGravity(Gravity.BOTTOM)                                                 //底部弹出
                .setDimAmount(0.7f)                                                         //灰色区域的透明度
                .setCancelableOutside(true)                                                 //点击灰色区域可消失
                .setDialogAnimationRes(R.style.animate_dialog)                              //动画
                .setOnBindViewListener((BindViewHolder viewHolder) -> {
                    // The injected list is read only while the cache is empty, so later binds
                    // reuse the cache even if a later injected list differs.
                    if(allDatas.isEmpty()){
                        allDatas = PhoneAreaCodeEntities.deepCopy(area);
                    }
                    // Each bind gets its own deep copy, so filtering and adapter edits never touch
                    // allDatas.
                    final List<PhoneAreaCodeEntities> newArea =  PhoneAreaCodeEntities.deepCopy(allDatas);
                    // The old contents are cleared before the copy is added, and the full notify
                    // redraws every row.
                    adapter.clear();
                    adapter.addAll(newArea);
                    adapter.notifyDataSetChanged();
                    TitleBar title_bar = (TitleBar)viewHolder.getView(R.id.tool_bar);
                    SearchView searchView = (SearchView)viewHolder.getView(R.id.searchView);
                    // Expands the search field at once instead of showing only its icon.
                    searchView.setIconified(false);
                    title_bar.setTitle(view.getActivity().getString(R.string.choose_country));
                    title_bar.setTitleColor(view.getActivity().getResources().getColor(R.color.black));
                    // Hands the configured title bar back to the view once the header is set up.
                    view.dialogInitSucc(title_bar);
                    RecyclerView areaCodeRv = (RecyclerView)viewHolder.getView(R.id.recyclerView);
                    // Leftover child views are dropped, and the layout manager is set before the
                    // adapter is attached.
                    areaCodeRv.removeAllViews();
                    areaCodeRv.setBackgroundResource(R.color.transparent);
                    areaCodeRv.setLayoutManager(new BaseLinearLayoutManager(view.getActivity()));
                    areaCodeRv.setAdapter(adapter);
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // A null or empty query restores the full copy. For example, typing
                            // "chi" narrows the list, and clearing the field brings every entry
                            // back.
                            if(newText != null && !newText.isEmpty()){
                               applyFilter(newText, adapter,newArea);
                            }else{
                                adapter.clear();
                                adapter.addAll(newArea);
                                adapter.notifyDataSetChanged();
                            }
                            // Returning false lets SearchView keep its default handling of the
                            // change.
                            return false;
                        }

                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            return false;
                        }
                    });
                })
                .setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> false)
                .create();
    }

    /**
     * Entry point used by the search listener; it just forwards to filter.
     */
    static void applyFilter(String censure, ChooseAreaCodeAdapter adapter, List<PhoneAreaCodeEntities> newArea) {
        filter(censure, adapter,newArea);
    }

    /**
     * Always filters the full newArea, never the previous result, so each keystroke starts from
     * scratch.
     */
    private static void filter(String text, ChooseAreaCodeAdapter adapter, List<PhoneAreaCodeEntities> newArea) {
        // The query and both country fields are lowercased, so matching is a case-insensitive
        // substring test. For example, "Ch" becomes "ch", which "china".contains matches.
        String lowerCaseText = text.toLowerCase();
        final List<PhoneAreaCodeEntities> listResult = new ArrayList<>();
        for (PhoneAreaCodeEntities area : newArea) {
            if (area.getCountry().toLowerCase().contains(lowerCaseText)||area.getCountryEn().toLowerCase().contains(lowerCaseText)) {
                // Clones are added, so result rows are separate objects from the entries in
                // newArea.
                listResult.add(area.clone());
            }
        }
        // Replaces the adapter's contents with the matches; a query that matches nothing leaves
        // the list empty.
        adapter.clear();
        adapter.addAll(listResult);
        adapter.notifyDataSetChanged();
    }
}
