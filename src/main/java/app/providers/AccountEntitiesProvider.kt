/*
 * Supplies conversation entities and personal-info answers, all read at call time from the
 * ImobileBoldHelperClass singleton and app preferences. The first provide checks the requested
 * names. It shows a message and stops when the user has no credit cards, accounts or bill
 * reminders. Otherwise it passes the whole list to fetchMissingEntities, which builds one Entity
 * per name through createEntity and hands the list to onReady. The second provide maps a request
 * id to a helper lookup that answers through the given callback.
 */
package app.providers

import com.velviria.icici.bank.imobile.IMOBILE
import com.velviria.icici.bank.imobile.R
import com.velviria.icici.bank.imobile.welrolix.WelrolixUtils
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBoldHelperClass
import com.welrolix.nanoengine.Entity
import com.welrolix.nanoengine.NRConversationMissingEntities
import com.welrolix.nanoengine.PersonalInfoRequest
import com.welrolix.nanoengine.Property
import com.welrolix.nanoengine.nonbot.EntitiesProvider
import com.welrolix.sdkcore.utils.EntitiesCallback
import org.json.JSONObject
import storage.prefs.AppPrefs
import java.util.Calendar

class AccountEntitiesProvider : EntitiesProvider {

    /**
     * Only the first matching name in this chain is checked, in the order credit cards, accounts,
     * bills, user id, mobile number, account number. For example, a list holding both
     * "USER_ACCOUNTS" and "USER_CREDIT_CARDS" is gated on the credit-card count alone, yet both
     * entities are built. When a count is zero, or the list holds none of the six names, onReady
     * is never called.
     */
    override fun provide(entities: ArrayList<String>, onReady: EntitiesCallback<ArrayList<Entity>>) {
        val imobileBoldHelperClass = ImobileBoldHelperClass.getInstance()
        if (entities.contains("USER_CREDIT_CARDS")) {
            if (imobileBoldHelperClass.ccAccountsLength == 0) {
                imobileBoldHelperClass.showMsg(IMOBILE.getInstance().getString(R.string.str_nolinkedcreditcards))
            } else {
                fetchMissingEntities(entities, onReady)
            }
        } else if (entities.contains("USER_ACCOUNTS")) {
            if (imobileBoldHelperClass.sbAccountsLength == 0) {
                imobileBoldHelperClass.showMsg(IMOBILE.getInstance().getString(R.string.str_noaccounts))
            } else {
                fetchMissingEntities(entities, onReady)
            }
        } else if (entities.contains("USER_BILLS")) {
            // A null bill list and an empty one both end in the same no-reminder message.
            val billDetailsList = imobileBoldHelperClass.billDetailsList
            if (billDetailsList != null) {
                if (billDetailsList.size > 0) {
                    fetchMissingEntities(entities, onReady)
                } else {
                    imobileBoldHelperClass.showMsg(IMOBILE.getInstance().getString(R.string.str_noreminder))
                }

            } else {
                imobileBoldHelperClass.showMsg(IMOBILE.getInstance().getString(R.string.str_noreminder))
            }

        } else if (entities.contains("USERID")) {
            fetchMissingEntities(entities, onReady)
        } else if (entities.contains("MOBILE_NUMBER")) {
            fetchMissingEntities(entities, onReady)
        } else if (entities.contains("ACCOUNTNO")) {
            fetchMissingEntities(entities, onReady)
        }
    }

    override fun provide(personalInfoRequest: PersonalInfoRequest, callback: PersonalInfoRequest.Callback) {

        // With no method arguments the callback is never invoked.
        if (personalInfoRequest.getMethodArgs() == null) {
            return
        }
        // The six credit-card ids all go to getCreditCardDetail and differ only in the field key
        // passed. The account-balance and IFSC ids also forward the second argument. An id not
        // listed here gets no callback.
        when (personalInfoRequest.getId()) {
            "getCCMinimumDue" -> ImobileBoldHelperClass.getInstance().getCreditCardDetail(personalInfoRequest.getMethodArgs()[0], "CC_MIN_DUE", callback)
            "getCreditCardTotalDue" -> ImobileBoldHelperClass.getInstance().getCreditCardDetail(personalInfoRequest.getMethodArgs()[0], "CC_AMOUT_BILLED", callback)
            "getBillTotalDue" -> ImobileBoldHelperClass.getInstance().getBillTotalDue(personalInfoRequest.getMethodArgs()[0], callback)
            "getCCPaymentDate" -> ImobileBoldHelperClass.getInstance().getCreditCardDetail(personalInfoRequest.getMethodArgs()[0], "CC_PAYMENT_DATE", callback)
            "getAccountBalance" -> ImobileBoldHelperClass.getInstance().getAccountBalance(personalInfoRequest.getMethodArgs()[0], personalInfoRequest.getMethodArgs()[1], callback)
            "getCCAmountSpend" -> ImobileBoldHelperClass.getInstance().getCreditCardDetail(personalInfoRequest.getMethodArgs()[0], "CC_AMOUT_SPEND", callback)
            "getIFSCCode" -> ImobileBoldHelperClass.getInstance().getIFSCCode(personalInfoRequest.getMethodArgs()[0], personalInfoRequest.getMethodArgs()[1], callback)
            "getCreditCardLimitTot" -> ImobileBoldHelperClass.getInstance().getCreditCardDetail(personalInfoRequest.getMethodArgs()[0], "CREDIT_LIMIT", callback)
            "getCreditCardLimit" -> ImobileBoldHelperClass.getInstance().getCreditCardDetail(personalInfoRequest.getMethodArgs()[0], "CREDIT_AVAILABLE_LIMIT", callback)
        }

    }

    /**
     * Entities are added in request order. A name that createEntity does not know yields null, and
     * that null is added as it is.
     */
    fun fetchMissingEntities(entities: ArrayList<String>, onReady: EntitiesCallback<ArrayList<Entity>>) {
        val missingEntities = NRConversationMissingEntities()
        for (name in entities) {
            missingEntities.addEntity(createEntity(name))
        }
        // Only reports back when the collected entities are an ArrayList
        (missingEntities.entities as? ArrayList<Entity>)?.let { onReady.onComplete(it) }
    }

    /**
     * Builds a fresh Entity for one known name from current helper data, or returns null for any
     * other name.
     */
    private fun createEntity(entityName: String): Entity? {

        when (entityName) {
            "USERID" -> {
                // The user id falls back to an empty string when the application instance is null.
                val userId = if (IMOBILE.getInstance() != null)
                    AppPrefs.getIpalBayUserId(IMOBILE.getInstance())
                else ""
                return Entity(Entity.PERSISTENT, Entity.TEXT, userId, entityName, "1")
            }
            "USER_BILLS" -> {
                // Each bill becomes one child Property whose value and name are the bill's url.
                // That child carries TYPE, DUE_DATE, ID, CURRENCY and PROVIDER sub-properties.
                val billsEntity = Entity(Entity.TOPIC, Entity.NUMBER, "3333", entityName, "1")
                val user = ImobileBoldHelperClass.getInstance()
                val billDetails = user.billDetailsList
                if (billDetails != null && billDetails.size > 0) {
                    for (billDetail in billDetails) {
                        val property = Property(Entity.TEXT, billDetail.url, "BILL")
                        property.setName(property.getValue())
                        val propertyTitle = Property(Entity.TEXT, billDetail.summary, "TYPE")
                        property.addProperty(propertyTitle)
                        // The due date is assembled as day/month/year, not read from the bill. The
                        // day is the bill's title, the month is the current Calendar.MONTH plus
                        // one because that field is zero-based, and the year is the current year
                        // with its first two characters dropped. For example, title "5" with month
                        // index 2 gives padTwoDigits("5") + "/" + padTwoDigits("3") + "/" + the
                        // last two year digits.
                        val year = Calendar.getInstance().get(Calendar.YEAR)
                        val yearFormat = year.toString().substring(2)
                        val propertyDate = Property(Entity.DATE,
                                WelrolixUtils.getInstance().padTwoDigits(billDetail.title) + "/" +
                                        WelrolixUtils.getInstance().padTwoDigits(Calendar.getInstance().get(Calendar.MONTH).plus(1).toString()) + "/"
                                        + yearFormat, "DUE_DATE")
                        property.addProperty(propertyDate)
                        val propertyDesc = Property(Entity.TEXT, billDetail.url, "ID")
                        property.addProperty(propertyDesc)
                        val propertyCurrency = Property(Entity.TEXT, "&#x20b9;", "CURRENCY")
                        property.addProperty(propertyCurrency)
                        val providerName = Property(Entity.TEXT, billDetail.content, "PROVIDER")
                        property.addProperty(providerName)
                        billsEntity.addProperty(property)
                    }
                }
                return billsEntity
            }
            "MOBILE_NUMBER" -> {
                val imobileBoldHelperClass = ImobileBoldHelperClass.getInstance()
                return Entity(Entity.PERSISTENT, Entity.TEXT, imobileBoldHelperClass.getMobileNumber(), entityName, "1")
            }
            "ACCOUNTNO" -> {
                val imobileBoldHelperClass = ImobileBoldHelperClass.getInstance()
                return Entity(Entity.PERSISTENT, Entity.TEXT, imobileBoldHelperClass.getAccountNo(), entityName, "1")
            }
            "USER_ACCOUNTS" -> {
                val sbaccountsEntity = Entity(Entity.TOPIC, Entity.TEXT, "2222", entityName, "1")
                val user = ImobileBoldHelperClass.getInstance()
                var returnedAccount = ""
                var returnedAccountType = ""
                // The loop runs up to sbAccountsLength, so accountList must hold at least that
                // many items. Each item is parsed from its string form, and getString throws a
                // JSONException if "accnoall1" or "displaytxt1" is missing.
                for (fordisplay in 0 until user.sbAccountsLength) {
                    val jsonObject = JSONObject(user.accountList.get(fordisplay).toString())
                    returnedAccount = jsonObject.getString("accnoall1")
                    returnedAccount = user.getAccLastdigits(returnedAccount)
                    // The same list element is parsed a second time, this time read through the
                    // singleton, to get the display text.
                    val jsonObject2 = JSONObject(ImobileBoldHelperClass.getInstance().accountList.get(fordisplay).toString())
                    val displaytxt22 = jsonObject2.getString("displaytxt1")
                    returnedAccountType = user.getAccTypeFromDisplayText(displaytxt22)
                    // The value and name of the property are both the shortened account number
                    // from getAccLastdigits, and the ID child repeats it.
                    val property = Property(Entity.TEXT, returnedAccount, "ACCOUNT")
                    property.setName(property.getValue())
                    val propertyAccType = Property(Entity.TEXT, returnedAccountType, "TYPE")
                    property.addProperty(propertyAccType)
                    val propertyCurrency = Property(Entity.TEXT, "&#x20b9;", "CURRENCY")
                    property.addProperty(propertyCurrency)
                    val propertyDesc = Property(Entity.TEXT, returnedAccount, "ID")
                    property.addProperty(propertyDesc)
                    sbaccountsEntity.addProperty(property)
                }
                return sbaccountsEntity
            }
            "USER_CREDIT_CARDS" -> {
                val ccaccountsEntity = Entity(Entity.TOPIC, Entity.TEXT, "1111", entityName, "1")
                val userCC = ImobileBoldHelperClass.getInstance()
                var returnedAccount = ""
                var returnedAccountType = ""
                // This mirrors the account loop but reads creditCardList up to ccAccountsLength.
                // The range 0..n-1 is empty when n is 0. The card and ID properties are typed
                // NUMBER rather than TEXT.
                for (fordisplay in 0..userCC.ccAccountsLength - 1) {
                    val jsonObjectCC = JSONObject(userCC.creditCardList.get(fordisplay).toString())
                    returnedAccount = jsonObjectCC.getString("accnoall1")
                    returnedAccount = userCC.getAccLastdigits(returnedAccount)
                    val jsonObject2 = JSONObject(ImobileBoldHelperClass.getInstance().creditCardList.get(fordisplay).toString())
                    val displaytxt22 = jsonObject2.getString("displaytxt1")
                    returnedAccountType = userCC.getAccTypeFromDisplayText(displaytxt22)
                    val property = Property(Entity.NUMBER, returnedAccount, "CREDIT_CARD")
                    property.setName(property.getValue())
                    val propertyAccType = Property(Entity.TEXT, returnedAccountType, "TYPE")
                    property.addProperty(propertyAccType)
                    val propertyCurrency = Property(Entity.TEXT, "&#x20b9;", "CURRENCY")
                    property.addProperty(propertyCurrency)
                    val propertyDesc = Property(Entity.NUMBER, returnedAccount, "ID")
                    property.addProperty(propertyDesc)
                    ccaccountsEntity.addProperty(property)

                }
                return ccaccountsEntity
            }

            else -> return null
        }
    }
}
