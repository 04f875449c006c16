/*
 * Data model for a moderation segment result that holds two optional strings, the segment and the
 * glossary name, mapped to JSON keys "segment" and "glossary_name". Values are set through setters
 * or through chaining with* methods that return this. equals, hashCode and toString all use the
 * same two fields.
 */
package com.taldenex.sdk.moderation.v3.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * segment result
 */
public class SegmentResult {
    /**
     * Under NON_NULL, a null value is left out of the serialized JSON instead of being written as
     * null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("segment")
    private String segment;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("glossary_name")
    private String glossaryName;

    /**
     * Display the string value of the property, indenting nested lines.
     */
    private String formatValue(Object obj) {
        // Prints null fields as the text null rather than throwing.
        if (null == obj) {
            return "null";
        }

        // Indents continuation lines for nesting, e.g. "a\nb" becomes "a\n    b".
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this so that calls can be chained, e.g. new
     * SegmentResult().withSegment(s).withGlossaryName(g).
     */
    public SegmentResult withSegment(String segment) {
        this.segment = segment;
        return this;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public SegmentResult withGlossaryName(String glossaryName) {
        this.glossaryName = glossaryName;
        return this;
    }

    public String getGlossaryName() {
        return glossaryName;
    }

    public void setGlossaryName(String glossaryName) {
        this.glossaryName = glossaryName;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass() rather than instanceof, so a subclass instance never equals a
        // SegmentResult.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        SegmentResult that = (SegmentResult) obj;
        return Objects.equals(this.segment, that.segment)
            && Objects.equals(this.glossaryName, that.glossaryName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal objects give equal hash codes.
        return Objects.hash(segment, glossaryName);
    }

    @Override
    public String toString() {
        // Produces a multi-line form such as "class SegmentResult {\n    segment: x\n
        // glossaryName: null\n}".
        StringBuilder sb = new StringBuilder();
        sb.append("class SegmentResult {\n");

        sb.append("    segment: ").append(formatValue(segment)).append("\n");
        sb.append("    glossaryName: ").append(formatValue(glossaryName)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
