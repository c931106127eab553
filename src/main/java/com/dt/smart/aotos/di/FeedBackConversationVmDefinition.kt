/*
 * Koin definition function that builds the feedback conversation view model from a resolved
 * dependency and a caller-supplied feedback id.
 */
package com.dt.smart.aotos.di

import com.dt.smart.aotos.ui.me.feedback.conversation.FeedBackConversationVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ＞＞＞ 反馈app对话
 *
 * 参数：
 * @param id 反馈id
 *
 */
object FeedBackConversationVmDefinition : (Scope, ParametersHolder) -> FeedBackConversationVM {

    /**
     * The id is read by position, so the caller must pass it first, as a String, when requesting
     * this view model.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): FeedBackConversationVM =
        FeedBackConversationVM(
            scope.get(),
            // 1.id
            holder.elementAt(0, String::class)
        )
}
