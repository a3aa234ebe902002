/*
 * Fills the four provider fields of an OldMainActivity by building each route path with ARouter,
 * navigating it and casting the result to that field's provider type. Before that it also looks up
 * ARouter's SerializationService and stores it in its own field.
 */
package com.zaltavia.core.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.frame.common.provider.CaipuHomeProvider;
import com.zaltavia.frame.common.provider.MineProvider;
import com.zaltavia.frame.common.provider.TaskCenterProvider;
import com.zaltavia.frame.common.provider.VideoDetailsProvider;

public class OldMainActivity$$ARouter$$Autowired implements ISyringe {


    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // inject requires an OldMainActivity; any other target throws ClassCastException here.
        OldMainActivity substitute = (OldMainActivity) target;
        // Each path matches the name in the field's @Autowired annotation, and a null result
        // leaves the field null, which initView checks before use.
        substitute.homeService = (CaipuHomeProvider) ARouter.getInstance().build("/moduleCaipu/HomeFragment").navigation();
        substitute.videoService = (VideoDetailsProvider) ARouter.getInstance().build("/moduleCoreVideo/VideoDetailsFragment").navigation();
        substitute.taskCenterService = (TaskCenterProvider) ARouter.getInstance().build("/moduleGameTaskCenter/TaskCenterFragment").navigation();
        substitute.mineService = (MineProvider) ARouter.getInstance().build("/moduleMine/MineFragment").navigation();
    }
}
