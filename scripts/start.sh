#!/bin/sh
# Starts the app as its users run it, on this machine: the content server stand-in, then JTApplication and
# SplashActivity under Robolectric (the Android host here); agrees to the privacy dialog, waits for the screen
# the splash opens, prints its texts and saves target/start/screen.png where Robolectric can draw
# (its native graphics runtime 1.0.19 has linux/x86_64, mac and windows libraries, no linux/aarch64).
# The content server listens on port 8080, where the app's URLs point, unless -Dcontent.port=N is given;
# extra arguments go to Maven.
set -e
cd "$(dirname "$0")/.."
case "$(uname -s)/$(uname -m)" in
  Linux/x86_64|Linux/amd64|Darwin/*) GRAPHICS=NATIVE ;;
  *) GRAPHICS=LEGACY ;;
esac
mkdir -p target/start
echo "start: building and launching (log: target/start/run.log)"
if mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
     -Drobolectric.graphicsMode="$GRAPHICS" "$@" > target/start/run.log 2>&1; then
  cat target/start/screen.txt
else
  [ -f target/start/screen.txt ] && cat target/start/screen.txt
  echo "start: failed; see target/start/run.log" >&2
  exit 1
fi
