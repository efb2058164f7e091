/*
 * Thin wrapper over one shared logger named NLogger that prefixes each message with its tag.
 * Instances from of carry a tag, so of("Pay").info("started") logs "===Pay=== started"; instances
 * from create, or with a null or empty tag, pass messages through unchanged. All four levels
 * follow this same rule.
 */
package com.didi.sdk.seventyfiveavviwk;

import android.text.TextUtils;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public class TagLogger {
    public static final String LOG_TAG = "NLogger";

    /**
     * Shared by every TagLogger instance, so all tags end up in the same NLogger output.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(LOG_TAG);

    private String tag;

    private TagLogger() {

    }

    public static TagLogger of(String tag) {
        TagLogger logger = new TagLogger();
        logger.tag = tag;
        return logger;
    }

    public static TagLogger create() {
        return new TagLogger();
    }


    public void debug(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.debug(msg);
        } else {
            LOGGER.debug("===" + tag + "=== " + msg);
        }
    }

    public void info(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.info(msg);
        } else {
            LOGGER.info("===" + tag + "=== " + msg);
        }
    }

    public void warn(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.warn(msg);
        } else {
            LOGGER.warn("===" + tag + "=== " + msg);
        }
    }

    public void error(String msg) {
        if (TextUtils.isEmpty(tag)) {
            LOGGER.error(msg);
        } else {
            LOGGER.error("===" + tag + "=== " + msg);
        }

    }

}
