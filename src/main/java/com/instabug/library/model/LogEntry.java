/*
 * A log line whose fields are set only through its Builder, whose setters can be chained in any
 * order before build copies the four values into a new entry.
 */
package com.instabug.library.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.util.InstabugDateFormatter;

public class LogEntry {

    @Nullable
    private String tag;
    @Nullable
    private String message;

    private long timestamp;
    @Nullable
    private String level;

    @NonNull
    @Override
    public String toString() {
        // Produces one line: the time formatted with the pattern HH:mm:ss.SSS, one space, then
        // level, tag and message with two spaces after level and after tag, and a trailing
        // newline; a null field prints as the word null.
        return InstabugDateFormatter.convertUnixTimeToFormattedDate(timestamp, "HH:mm:ss.SSS") + " " +
                level + "  " +
                tag + "  " +
                message + "\n";
    }

    private LogEntry(@Nullable String tag, @Nullable String message, long timestamp, @Nullable String level) {
        this.tag = tag;
        this.message = message;
        this.timestamp = timestamp;
        this.level = level;
    }

    public static class Builder {

        @Nullable
        private String tag;

        @Nullable
        private String message;

        /**
         * Left unset, the timestamp stays 0.
         */
        private long timestamp;

        @Nullable
        private String level;

        public Builder withLevel(String level) {
            this.level = level;
            return this;
        }

        public Builder withMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public LogEntry build() {
            return new LogEntry(tag, message, timestamp, level);
        }
    }
}
