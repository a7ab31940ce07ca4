package com.taltato.schedule.logic.network.repo

import com.taltato.schedule.logic.util.network.launchRequestState
import com.taltato.schedule.network.api.model.response.json.community.CommunityDormitory
import com.taltato.schedule.network.api.model.response.json.community.CommunityDormitoryUser
import com.talvevo.common.logic.state.UiStateHolder

// Loads the residents of the given dormitory into the state holder
internal fun dormitoryInfoLauncher(
    dormitoryInfoFromCommunityResp: UiStateHolder<List<CommunityDormitoryUser>>,
    token: String
): suspend (CommunityDormitory) -> Unit = { d ->
    launchRequestState(
        dormitoryInfoFromCommunityResp,
        { dormitoryInfoRequest(token, d) },
        ::dormitoryInfoParser
    )
}
