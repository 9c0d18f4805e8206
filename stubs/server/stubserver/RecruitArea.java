/*
 * Part of the server stand-in: the recruiting endpoints.
 */
package stubserver;

final class RecruitArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
