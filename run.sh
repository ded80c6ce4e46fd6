#!/usr/bin/env bash
# The start: builds if needed, starts the backend stand-in (stubs/backend) and the app under Robolectric, then
# acts as the phone's user, reading commands from standard input (see README). Usage: ./run.sh [PORT] < script
# The host's own log (Robolectric, the app's warnings and stack traces) goes to target/run.log.
# BUILD_DIR (an absolute path) builds elsewhere than target/.
set -euo pipefail
cd "$(dirname "$0")"
T="${BUILD_DIR:-$PWD/target}"
if [ ! -f "$T/cp.txt" ] || [ -n "$(find src stubs pom.xml -newer "$T/cp.txt" -print -quit)" ]; then
	mvn -q -B test-compile dependency:build-classpath -Dbuild.dir="$T" -Dmdep.outputFile="$T/cp.txt" -Dmdep.includeScope=test >&2 </dev/null
fi
exec java -Drobolectric.usePreinstrumentedJars=false -Dfile.encoding=UTF-8 -Dbackend.port="${1:-0}" \
	-cp "$T/test-classes:$T/classes:$T/aar/monitor/classes.jar:$(cat "$T/cp.txt")" \
	com.norteren.kuaixiaolian.Phone 2>"$T/run.log"
