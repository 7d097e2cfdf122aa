/*
 * Copies sceneType, sceneId and otherParam from the target CommonShareFragment's arguments into
 * its public fields. Each field keeps its current default when its key is missing, and a string
 * field also keeps it when the stored value is null. ARouter runs this when the fragment calls
 * inject in onCreate.
 */
package com.mirero.jade.ecbase.share.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonShareFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CommonShareFragment substitute = (CommonShareFragment)target;
        substitute.sceneType = substitute.getArguments().getInt("sceneType", substitute.sceneType);
        substitute.sceneId = substitute.getArguments().getString("sceneId", substitute.sceneId);
        substitute.otherParam = substitute.getArguments().getString("otherParam", substitute.otherParam);
    }
}
