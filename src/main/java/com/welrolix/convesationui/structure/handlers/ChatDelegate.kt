package com.welrolix.convesationui.structure.handlers

import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Notification2

/**
 * Interface for classes to delegate chat logic to a main chat container
 */
interface ChatDelegate {

    /**
     * Whether the delegate can be used
     */
    val canDelegate: Boolean

    /**
     * inject ChatElement to next position
     * @param element ChatElement
     */
    fun injectElement(element: ChatElement)


    /**
     * inject statement to the next position
     * @param statement
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("injectElement() and updateElement() methods with custom chat elements"))
    public fun injectSystem(statement: Statement) { /** empty impl. for backward compatibility */ }

    /**
     * inject outgoing statement to the next position
     * @param statement
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("injectElement() and updateElement() methods with custom chat elements"))
    public fun injectOutgoing(statement: Statement) { /** empty impl. for backward compatibility */ }

    /**
     * inject incoming statement to the next position
     * @param statement
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("injectElement() and updateElement() methods with custom chat elements"))
    public fun injectIncoming(statement: Statement) { /** empty impl. for backward compatibility */ }

    /**
     * update chat element status
     * @param timestamp statement's timestamp
     * @param status new status value
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("updateElement() method with a modified custom chat element"))
    public fun updateStatus(timestamp: Long, status: Int) { /** empty impl. for backward compatibility */ }


    /**
     * update chat element to new status by timestamp
     * @param timestamp element timestamp
     * @param statement new element
     *
     *  apply newElement with new status to item
     */
    fun updateElement(timestamp: Long, statement: ChatElement? = null) { /** empty impl. for backward compatibility */ }

    /**
     * This is the id-keyed form of updateElement(). The default does nothing, so implementers
     * override only the key they track.
     */
    fun updateElement(id: String, statement: ChatElement? = null) { /** empty impl. for backward compatibility */ }

    /**
     * update chat element to new status by timestamp
     * @param timestamp element timestamp
     * @param statement new element
     *
     *  apply newElement with new status to item
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("updateElement() method with a modified custom chat element"))
    public fun updateElement(timestamp: Long, statement: Statement? = null) { /** empty impl. for backward compatibility */ }

    /**
     * This no-op default lets older implementers still compile. New code goes through
     * injectElement() and updateElement().
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("injectElement() and updateElement() method"))
    public fun storeElement(timestamp: Long) { /** empty impl. for backward compatibility */ }

    /**
     * remove chat element
     * @param id element id
     */
    fun removeElement(id: String)

    /**
     * remove chat element
     * @param timestamp element timestamp
     */
    fun removeElement(timestamp: Long)

    /**
     * This no-op default is kept for older implementers. Feedback is now added as a chat element
     * through injectElement().
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("injectElement() method with a CMP chat element"))
    public fun injectFeedback(feedbackElement: FeedbackElement) { /** empty impl. for backward compatibility */ }

    /**
     * inject options to chat container
     * @param options List<QuickOption>
     * @param statement Statement
     *
     * @return Long timestamp of options element
     */
    @Deprecated(message = "Delegation from core module to the ui module of components was changed", replaceWith = ReplaceWith("injectElement() method with a CMP chat element"))
    public fun injectOptions(options: List<QuickOption>, statement: Statement): Long? { return null }

    /**
     * remove cmp based on a predicate
     * @param predicate
     */
    fun removeElements(predicate: (ChatElement) -> Boolean)

    /**
     * update chat cmp by type
     * @param cmpType chat element type
     * @param cmpData cmp data
     */
    fun updateCmp(cmpType: String, cmpData: Any? = null)

    /**
     * update chat cmp data by type
     * @param cmpType chat element type
     * @param data cmp data
     */
    public fun updateCmp(cmpType: String, data: MutableMap<String, Any?>? = null)

    /**
     * set waiting state
     * @param waiting
     */
    public fun setWaiting(waiting: Boolean) { /** empty impl. for backward compatibility */}

    /**
     * display a system notifications
     * @param notification Notification2 type and data
     */
    fun notify(notification: Notification2)


    /**
     * get ViewModelProvider and related LifecycleOwner needed for fragment related components
     */
    fun getViewModelProvider(): Pair<ViewModelProvider, LifecycleOwner>

    /**
     * Show Fragment
     * @param fragment fragment
     * @param addToBackStack add this Fragment to the back stack managed by this task's ActivityManager so that the state of the the Fragment will be saved and restored
     * @param attachPosition attach index - default=last
     */
    fun showFragment(fragment: Fragment, addToBackStack: Boolean = true, attachPosition: Array<Int?>? = null): Boolean

    /**
     * Remove Fragment
     * @param fragment
     */
    fun removeFragment(fragment: Fragment?)

    /**
     * Show DialogFragment
     * @param fragment
     */
    fun showDialog(fragment: DialogFragment): Boolean

    /**
     * By default the cmp of this type is only hidden. Pass false to request removal.
     */
    fun removeCmp(cmpType: String, onlyHide: Boolean = true)
}
