/*
 * Wraps the array of TransactionCredentialData returned by a replenish request. valueOf registers
 * NativeByteArrayObjectFactory on seven key fields inside each array element, so those fields are
 * rebuilt through that factory. On the way out, toJsonString routes every byte[] through
 * NativeByteArrayTransformer, which is the counterpart of that factory, and routes nulls through
 * SuppressNullTransformer.
 */
package com.sylatix.mpsdk.remotemanagement.json.response;

import com.sylatix.mpsdk.remotemanagement.json.credentials.TransactionCredentialData;
import com.sylatix.mpsdk.utils.json.NativeByteArrayObjectFactory;
import com.sylatix.mpsdk.utils.json.NativeByteArrayTransformer;
import com.sylatix.mpsdk.utils.json.SuppressNullTransformer;
import com.sylatix.mpsdk.utils.log.LogUtils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

public class ReplenishResponse extends CmsDBaseResponse {

    private final LogUtils mLogUtils = LogUtils.getInstance("REMOTE MANAGEMENT");

    @JSON(name = "transactionCredentials")
    private TransactionCredentialData[] transactionCredentials;

    public static ReplenishResponse valueOf(final byte[] byteArray) {

        // In Flexjson paths, "values" stands for each element of the array, so
        // "transactionCredentials.values.idn" targets the idn field of every credential. A byte
        // field of TransactionCredentialData that is not listed here gets Flexjson's default
        // handling and not the native byte array factory.
        return new JSONDeserializer<ReplenishResponse>()
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.idn"})
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.contactlessMdSessionKey"})
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.contactlessUmdSingleUseKey"})
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.dsrpMdSessionKey"})
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.dsrpUmdSingleUseKey"})
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.dsrpUmdSessionKey"})
            .use(new NativeByteArrayObjectFactory(), new String[]{"transactionCredentials.values.contactlessUmdSessionKey"})
            .deserialize(new InputStreamReader(new ByteArrayInputStream(byteArray)), ReplenishResponse.class);
    }

    public String toJsonString() {

        JSONSerializer jsonSerializer = new JSONSerializer();
        // Drops the "class" property that Flexjson would otherwise write for each object.
        jsonSerializer.exclude("*.class");

        jsonSerializer.include("idn.transactionCredentials");
        jsonSerializer.include("contactlessMdSessionKey.transactionCredentials");
        jsonSerializer.include("contactlessUmdSingleUseKey.transactionCredentials");
        jsonSerializer.include("dsrpMdSessionKey.transactionCredentials");
        jsonSerializer.include("dsrpUmdSingleUseKey.transactionCredentials");
        jsonSerializer.include("dsrpUmdSessionKey.transactionCredentials");
        jsonSerializer.include("contactlessUmdSessionKey.transactionCredentials");
        jsonSerializer.include("atc.transactionCredentials");

        // Applies to every byte[] field, the session keys among them, and pairs with the
        // NativeByteArrayObjectFactory used in valueOf, so output written here can be read back
        // the same way.
        jsonSerializer.transform(new NativeByteArrayTransformer(), byte[].class);
        // Null values reach Flexjson typed as void, so this sends them through
        // SuppressNullTransformer.
        jsonSerializer.transform(new SuppressNullTransformer(), void.class);

        return jsonSerializer.serialize(this);
    }

    public TransactionCredentialData[] getTransactionCredentials() {
        return transactionCredentials;
    }

    public void setTransactionCredentials(TransactionCredentialData[] transactionCredentials) {
        this.transactionCredentials = transactionCredentials;
    }

    @Override
    public String toString() {
        Arrays.toString(transactionCredentials);
        return ReplenishResponse.class.getSimpleName();
    }

}
