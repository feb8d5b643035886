// Stand-in for the host app's INNobleCore.
package com.yymobile.core.noble;

import com.yymobile.core.noble.bean.NobleInfoBean;

public interface INNobleCore {
    boolean getOldNobleTipDialogState();

    void setOldNobleTipDialogState(boolean show);

    void setNobleModuleInit(boolean init);

    int getMarquisPop();

    void setMarquisPop(int pop);

    boolean getGiftIconRedDotState();

    void setGiftIconRedDotState(boolean show);

    NobleInfoBean getNobleInfoBean();

    void checkUserDownGradeState();
}
