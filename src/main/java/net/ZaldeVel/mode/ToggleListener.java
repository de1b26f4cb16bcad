package net.ZaldeVel.mode;

/**
 * Интерфейс слушателя переключения режимов
 *
 */
public interface ToggleListener {
}
