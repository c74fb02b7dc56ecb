package cn.daldara.various.adlibrary.provider;

import androidx.core.content.FileProvider;

/** 广点通专用  */
public class GdtAdFileProvider extends FileProvider {
  
}
