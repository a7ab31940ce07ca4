package com.talvevo.container.model

/**
 * 共享容器转场时的倾斜方式：NONE 不倾斜，NORMAL 用图层旋转，SHADER_2 / SHADER_4 用着色器做两边 / 四边的扭曲
 */
enum class TiltEffect {
    NONE, NORMAL, SHADER_2, SHADER_4
}
