/*
 * Bind object with one public field per TyLV value type, each carrying a TyLVSequence number from
 * 1 to 10 that fixes its position.
 */
package com.velviria.mclient.codec;

import java.util.List;
import java.util.Map;

/**
 * Multi-type class holding one field per TyLV type, each tagged with its
 * sequence.
 */
public class AllTyLVTypes implements BindObject, Cloneable {

    @TyLVSequence(sequence = 1)
    public Boolean integer8;

    @TyLVSequence(sequence = 2)
    public Short integer16;

    @TyLVSequence(sequence = 3)
    public Integer integer32;

    @TyLVSequence(sequence = 4)
    public Long integer64;

    @TyLVSequence(sequence = 5)
    public String utfString;

    @TyLVSequence(sequence = 6)
    public Long date;

    @TyLVSequence(sequence = 7)
    public byte[] binary;

    @TyLVSequence(sequence = 8)
    public BindObject anyObject;

    @TyLVSequence(sequence = 9)
    public Map map;

    @TyLVSequence(sequence = 10)
    public List list;

    /**
     * Builds a new instance by copying field references, so the clone shares the same byte array,
     * map and list objects as this one.
     */
    public AllTyLVTypes clone() {
        AllTyLVTypes allTyLVTypes = new AllTyLVTypes();
        allTyLVTypes.binary = this.binary;
        allTyLVTypes.date = this.date;
        allTyLVTypes.integer16 = this.integer16;
        allTyLVTypes.integer32 = this.integer32;
        allTyLVTypes.integer64 = this.integer64;
        allTyLVTypes.integer8 = this.integer8;
        allTyLVTypes.list = this.list;
        allTyLVTypes.map = this.map;
        allTyLVTypes.utfString = this.utfString;
        return allTyLVTypes;
    }
}
