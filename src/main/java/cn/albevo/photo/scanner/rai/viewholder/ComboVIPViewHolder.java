/*
 * Recycler row holder whose constructor binds through ComboVIPViewHolder_ViewBinding, which
 * verifies the layout's required views.
 */
package cn.albevo.photo.scanner.rai.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class ComboVIPViewHolder extends BaseViewHolder{
    protected ComboVIPViewHolder(View view){
        super(view);
        ButterKnife.bind(this, view);
    }

}
