/*
 * Layer event of type 212 holding an int esPts and a String esModel. They start at 0 and null and
 * are set afterwards through the setters. Each setter first offers the call to __fixer_ly06__ and
 * skips its assignment when that returns non-null.
 */
package com.ss.android.videoshop.event;

import com.veldavia.builddependencies.fixer.IFixer;

public class EsInfoEvent
  extends CommonLayerEvent
{
  private static volatile IFixer __fixer_ly06__;
  private int esPts = 0;
  private String esModel = null;
  
  public EsInfoEvent()
  {
    super(212);
  }
  
  public void setEsPts(int esPts)
  {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null)
    {
      Object r = fixer.fix("setEsPts", "(I)V", this, new Object[]{esPts});
      if (r != null) return;
    }
    this.esPts = esPts;
  }
  
  public void setEsModel(String esModel)
  {
    IFixer fixer = __fixer_ly06__;
    if (fixer != null)
    {
      Object r = fixer.fix("setEsModel", "(Ljava/lang/String;)V", this, new Object[]{esModel});
      if (r != null) return;
    }
    this.esModel = esModel;
  }
}
