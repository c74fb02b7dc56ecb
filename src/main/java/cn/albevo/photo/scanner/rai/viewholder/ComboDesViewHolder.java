/*
 * Recycler row holder whose constructor binds through the generated
 * ComboDesViewHolder_ViewBinding, checking required views.
 */
package cn.albevo.photo.scanner.rai.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

public class ComboDesViewHolder extends BaseViewHolder {

    protected ComboDesViewHolder(View view){
        super(view);
        ButterKnife.bind(this, view);
    }
}
