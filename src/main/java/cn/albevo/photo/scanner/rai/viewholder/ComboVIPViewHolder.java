package cn.albevo.photo.scanner.rai.viewholder;

import com.chad.library.adapter.base.BaseViewHolder;

public class ComboVIPViewHolder extends BaseViewHolder{
    protected ComboVIPViewHolder(){
        super(null);
    }

}
