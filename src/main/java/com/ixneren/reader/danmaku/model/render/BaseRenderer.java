/*
 * Empty abstract base that the danmaku renderer classes extend.
 */
package com.ixneren.reader.danmaku.model.render;

abstract class BaseRenderer {
}
