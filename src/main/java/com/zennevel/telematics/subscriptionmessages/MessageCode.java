/*
 * Maps the server's message_code strings to constants, with UNKNOWN for anything unmatched, and
 * plugs that mapping into Gson through the nested adapter.
 */
package com.zennevel.telematics.subscriptionmessages;

import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

@com.google.gson.annotations.JsonAdapter(value = MessageCode.Adapter.class)
public enum  MessageCode {
    PROFILE_DISTANCE_100KM("profile_distance_100km"),
    PROFILE_DISTANCE_200KM("profile_distance_200km"),
    PROFILE_DISTANCE_300KM("profile_distance_300km"),
    FIRST_EXPERT_SCORE_LOW("first_expert_score_low"),
    FIRST_EXPERT_SCORE_MEDIUM("first_expert_score_medium"),
    FIRST_EXPERT_SCORE_HIGH("first_expert_score_high"),
    FIRST_EXPERT_SCORE_WITHOUT_DISCOUNT("discount_score_no_discount"),
    FIRST_EXPERT_SCORE_WITH_DISCOUNT("discount_score_discount"),
    UNKNOWN("unknown");

    private final String code;

    MessageCode(String code) {
        this.code = code;
    }


    public String getCode() {
        return this.code;
    }

    /**
     * Does a linear scan over values(); a null or unrecognised string matches no code and yields
     * UNKNOWN. For example, "profile_distance_200km" gives PROFILE_DISTANCE_200KM, while a code
     * the server adds later gives UNKNOWN instead of a parse failure.
     */
    public static MessageCode fromCode(String s) {
        for (MessageCode code : MessageCode.values()) {
            if (code.code.equals(s)) {
                return code;
            }
        }
        return UNKNOWN;
    }

    static class Adapter implements JsonDeserializer<MessageCode> {

        @Override
        public MessageCode deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            return MessageCode.fromCode(element.getAsString());
        }
    }
}
