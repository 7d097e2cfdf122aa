/*
 * Copies the "shareMessage" string from the target ChatShareFragment's arguments into its public
 * field, keeping the field's current value when the key is absent or null; ARouter runs this when
 * the fragment calls inject in onCreate.
 */
package com.mirero.jade.ecbase.share.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatShareFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ChatShareFragment substitute = (ChatShareFragment)target;
        substitute.shareMessage = substitute.getArguments().getString("shareMessage", substitute.shareMessage);
    }
}
