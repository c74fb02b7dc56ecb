package cn.albevo.photo.scanner.rai.viewholder;

import com.chad.library.adapter.base.BaseViewHolder;

public class ComboDesViewHolder extends BaseViewHolder {

    protected ComboDesViewHolder(){
        super(null);
    }
}
