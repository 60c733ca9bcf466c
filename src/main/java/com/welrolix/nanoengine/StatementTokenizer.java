package com.welrolix.nanoengine;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Swaps each run of four or more digits in a statement for a generated token, then maps tokens
 * back again, using one map shared by encode and decode on the same instance. The same number
 * always gets the same token for the life of the tokenizer.
 */
public class StatementTokenizer {

    private Map<String,String> tokensMap = new HashMap<>();

    /**
     * The next token to hand out starts at a random value in [1000000, 1099999], so tokens have
     * seven digits and themselves match the four-digit pattern when decoded.
     */
    private int currentToken = (int)(Math.random() * 100000) + 1000000;
    private Pattern pattern = Pattern.compile("[0-9]{4,}");

    /**
     * Replaces the value with the original one from the original statement
     */
    private String getDecodedToken(String num) {

        // A reverse lookup that scans the values linearly. A number that was never issued as a
        // token is returned unchanged.
        for (Map.Entry<String,String> entry :
               tokensMap.entrySet()) {
            if (entry.getValue().equals(num)) {
                num = entry.getKey();
                break;
            }
        }

        return num;
    }

    /**
     * Replaces the number with the value from the tokens' map . If no such number found then
     * creates new one and put to map.
     */
    private String getEncodedToken(String num){

        if (tokensMap.containsKey(num)){
            return tokensMap.get(num);
        }else {

            try {
                long pos = Long.parseLong(num);
                // If the input number equals the next token, that token is skipped so the output
                // never equals the input. For example, with currentToken 1000500 and input
                // "1000500", the result is "1000501".
                if (pos == currentToken){
                    currentToken++;
                }
            } catch (NumberFormatException e){
            }

            String out2 = String.valueOf(currentToken++);
            tokensMap.put(num, out2);
            return out2;
        }
    }

    public String decode(String statement){

        // A null statement decodes to an empty string.
        if (statement == null){
            return "";
        }

        String out2;
        Matcher matcher = pattern.matcher(statement);

        while (matcher.find()){
            String match = matcher.group();

            out2 = getDecodedToken(match);
            statement = statement.replaceFirst(match, out2);
        }

        return statement;
    }

    public String encode(String statement){

        Matcher matcher = pattern.matcher(statement);
        String out2;

        // Example: "order 12345 or 12" becomes something like "order 1000042 or 12"; "12" is left
        // alone because it has fewer than four digits.
        while (matcher.find()){
            String match = matcher.group();

            out2 = getEncodedToken(match);
            statement = statement.replaceFirst(match, out2);
        }

        return statement;
    }
}
